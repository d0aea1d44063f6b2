/*
 * Deletes the media item's content URI and wraps the outcome in an ApiResult for callers that
 * collect it as a flow.
 */
package detail

import android.content.Context
import android.net.Uri
import app.common.flow.ApiResult as Outcome
import app.media.MediaItem
import storage.deleteUri

suspend fun deleteUriCoroutine(context: Context, item: MediaItem): Outcome<String> {
    val uri = Uri.parse(item.path)
    return if (deleteUri(context, uri)) {
        Outcome.Success("")
    } else {
        // Every failed deletion is reported as the same SecurityException, whatever the cause.
        Outcome.Failure(SecurityException())
    }
}
