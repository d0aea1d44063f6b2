/*
 * Wraps ImageApiClient's loadFile and maps the resulting File to its absolute path; errors pass
 * through the Single unchanged.
 */
package app.filecopy

import io.reactivex.rxjava3.core.Single

/**
 * Copies a picked asset (a downloaded or local image) into the app's storage for the editor's
 * background screens, through [ImageApiClient]; emits the copy's path.
 */
class FileCopyRepository {
    private val client: ImageClient = ImageApiClient()

    fun loadImagePath(path: String): Single<String> = client.loadFile(path).map { it.absolutePath }
}
