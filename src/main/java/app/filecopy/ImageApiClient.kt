package app.filecopy

import java.io.File
import lo.r_2

class ImageApiClient : ImageClient {
    override fun loadFile(path: String): r_2<File> {
        // Each call builds a new CopyToExternalTask for the path and hands it to r_2.i.
        return r_2.i(CopyToExternalTask(path))
    }
}
