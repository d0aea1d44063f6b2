package app.trending

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.media.MediaItem
import app.media.MediaType
import app.storage2.FileStorage as DataSource
import model.TypeScan

/**
 * Groups the context and data source so both travel together.
 */
class ContextBundle(
    val context: Context,
    val dataSource: DataSource
) {
    /** The saved scans of [typeScan] in the app's folder of the media store, newest first. */
    fun getMedia(typeScan: TypeScan): List<MediaItem> {
        val photo = typeScan == TypeScan.PHOTO
        val collection = if (photo) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val items = ArrayList<MediaItem>()
        context.contentResolver.query(
            collection, null, "relative_path LIKE ?", arrayOf(dataSource.getScanDirectoryPath() + "%"), "_id desc"
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val date = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
            val name = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, cursor.getLong(id)).toString()
                items.add(MediaItem(uri, cursor.getLong(date) * 1000, if (photo) MediaType.CAMERA else MediaType.VIDEO, cursor.getString(name)))
            }
        }
        return items
    }

    /** Deletes [uri] from the media store; true if a row went. */
    fun deleteDocumentFile(context: Context, uri: Uri) = context.contentResolver.delete(uri, null, null) > 0
}
