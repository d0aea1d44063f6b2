package app.filecopy

import java.io.File
import lo.r_2

/**
 * Loads a file for a path; the result comes back wrapped in r_2.
 */
interface ImageClient {
    fun loadFile(path: String): r_2<File>
}
