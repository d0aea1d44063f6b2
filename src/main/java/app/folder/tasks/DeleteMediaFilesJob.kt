/*
 * Deletes each URI through FileDeleter one at a time and returns Success; if a delete throws, the
 * remaining URIs are not processed.
 */
package app.folder.tasks

import android.content.Context
import android.net.Uri
import app.common.flow.ApiResult as Result
import app.files.FileDeleter

suspend fun deleteMediaFiles(
    uris: List<Uri>,
    context: Context
): Result<String> {
    for (uri in uris) {
        FileDeleter.delete(context, uri)
    }
    return Result.Success("")
}
