package app.filecopy

import io.reactivex.rxjava3.core.Single
import java.io.File

class ImageApiClient : ImageClient {
    override fun loadFile(path: String): Single<File> {
        // Each call builds a new CopyToExternalTask for the path and hands it to Single.i.
        return Single.fromCallable(CopyToExternalTask(path))
    }
}
