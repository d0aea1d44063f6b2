package detail

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.common.flow.ApiResult as Outcome
import app.media.MediaItem

/**
 * Renames a content URI by updating its display name through the content resolver and reports the
 * result as an ApiResult.
 */
suspend fun renameUriCoroutine(context: Context, item: MediaItem, newName: String): Outcome<String> {
    val uri = Uri.parse(item.path)
    // Any failure of the content resolver update is reported as a SecurityException
    val renamed = try {
        val values = ContentValues()
        // This is the display name column that MediaStore and OpenableColumns use.
        values.put("_display_name", newName)
        // The updated-row count is ignored, so zero rows still counts as success.
        context.contentResolver.update(uri, values, null, null)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    return if (renamed) {
        Outcome.Success("")
    } else {
        Outcome.Failure(SecurityException())
    }
}
