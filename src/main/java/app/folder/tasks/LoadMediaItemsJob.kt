/*
 * Queries MediaStore for images or videos whose path contains the data source's folder path,
 * newest id first, and turns each row into a FolderItem. The list is also pushed into the view
 * model's items before it is returned.
 */
package app.folder.tasks

import android.content.ContentUris
import android.provider.MediaStore
import app.common.flow.ApiResult as Result
import app.media.MediaItem
import app.media.MediaType
import ui.items2.FolderItem
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderViewModel

suspend fun loadMediaItems(
    vm: FolderViewModel,
    mediaType: MediaType
): Result<List<FolderItem>> {
    
    val contentResolver = vm.contextBundle.context.contentResolver
    val list = ArrayList<MediaItem>()

    // These are the selection arguments, one per placeholder in the selection below: two from Q
    // on, one before it.
    val projection = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        // Wrapping the path in % makes LIKE match it anywhere in the column, so files in
        // subfolders also match.
        arrayOf("%" + vm.contextBundle.dataSource.folderPath() + "%", "%" + vm.contextBundle.dataSource.folderPath() + "%")
    } else {
        arrayOf("%" + vm.contextBundle.dataSource.folderPath() + "%")
    }
    
    // relative_path is only queried from Q on; older versions match on the _data column alone.
    val selection = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        "relative_path LIKE ? OR _data LIKE ?"
    } else {
        "_data LIKE ?"
    }

    // CAMERA reads the images table; every other media type reads the videos table.
    val collection = if (mediaType == MediaType.CAMERA) {
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
    
    // A null cursor skips the loop, so the result is an empty list rather than an error.
    contentResolver.query(collection, null, selection, projection, "_id desc")?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
        val dateColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
        val nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            // DATE_ADDED is stored in seconds, so a value of 5 becomes 5000 milliseconds.
            val dateAdded = cursor.getLong(dateColumn) * 1000

            val contentUri = ContentUris.withAppendedId(collection, id).toString()

            list.add(MediaItem(contentUri, dateAdded, mediaType, cursor.getString(nameColumn)))
        }
    }
    
    val subItems = list.map { FolderItem(it) }
    
    // Setting items here means observers see the list before the caller gets the Success result.
    vm.items.value = subItems
    
    return Result.Success(subItems)
}
