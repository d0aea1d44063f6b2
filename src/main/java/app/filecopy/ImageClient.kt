package app.filecopy

import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Loads a file for a path; the result comes back wrapped in Single.
 */
interface ImageClient {
    fun loadFile(path: String): Single<File>
}
