/*
 * Builds a MediaItem for the view model's uri by reading the date added and display name from the
 * content resolver, always wrapped in FlowResult.Success; with no uri it returns FlowResult.Idle.
 * The media type is copied from the view model, not from the query.
 */
package app.save

import android.provider.MediaStore
import app.common.flow.ApiResult as FlowResult
import app.media.MediaItem
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveViewModel

suspend fun prepareUri(
    viewModel: SaveViewModel
): FlowResult<MediaItem> {
    val uri = viewModel.uri ?: return FlowResult.Idle
    val contextBundle = viewModel.contextBundle
    val mediaType = viewModel.mediaType
    // use closes the cursor after reading, on every return path including the early return inside
    // the block.
    return contextBundle.context.contentResolver.query(uri, null, null, null, null).use { cursor ->
        if (cursor != null) {
            val dateColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)
            val nameColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
            // Only the first row is read; an empty cursor gives the same defaults as a null one.
            if (!cursor.moveToNext()) {
                return@use FlowResult.Success(
                    MediaItem(uri = uri.toString(), date = 0L, type = mediaType, name = "")
                )
            }
            // DATE_ADDED is stored in seconds; multiplying by 1000 gives milliseconds, so 120
            // becomes 120000.
            val date = cursor.getLong(dateColumn) * 1000
            val name = cursor.getString(nameColumn)
            val mediaItem =
                MediaItem(uri = uri.toString(), date = date, type = mediaType, name = name)
            FlowResult.Success(mediaItem)
        } else {
            FlowResult.Success(
                MediaItem(
                    uri = uri.toString(),
                    date = 0L,
                    type = mediaType,
                    name = ""
                )
            )
        }
    }
}
