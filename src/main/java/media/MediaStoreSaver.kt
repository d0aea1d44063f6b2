/*
 * Inserts one files-collection row per request and returns its uri. Columns and copy path follow
 * request.scopedStorage rather than the running API level; isScopedStorage gives callers the usual
 * value for that flag. A failed scoped copy deletes the row and returns null. An error in the
 * non-scoped file copy throws out of insert.
 */
package media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File

/**
 * Puts a finished capture into the media store. With scoped storage the row goes into the Files
 * collection under the relative path (Documents is not a folder of the Images or Video
 * collections), held pending while its bytes are copied in; without it the bytes are copied to
 * the target file itself and the row points at that path.
 */
object MediaStoreSaver {

    class Request(
        val context: Context,
        val displayName: String,
        val source: File,
        val mimeType: String,
        val relativePath: String,
        val scopedStorage: Boolean,
        val usePending: Boolean,
        val target: File
    )

    fun isScopedStorage() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** The new item's uri, or null when the store refused it. */
    fun insert(request: Request): Uri? {
        val resolver = request.context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, request.displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, request.mimeType)
            if (request.scopedStorage) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, request.relativePath)
                if (request.usePending) put(MediaStore.MediaColumns.IS_PENDING, 1)
            } else {
                // The bytes are copied before the row exists, so the DATA column is written
                // pointing at a file already in place. overwrite replaces any existing target.
                request.source.copyTo(request.target, overwrite = true)
                @Suppress("DEPRECATION")
                put(MediaStore.MediaColumns.DATA, request.target.absolutePath)
            }
        }
        val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values) ?: return null
        if (request.scopedStorage) {
            // A null output stream fails the !! inside runCatching, so it counts as a failed copy.
            val copied = runCatching {
                resolver.openOutputStream(uri)!!.use { out -> request.source.inputStream().use { it.copyTo(out) } }
            }
            if (copied.isFailure) {
                // Deleting the row means a failed copy leaves no empty or pending item behind.
                resolver.delete(uri, null, null)
                return null
            }
            if (request.usePending) {
                // IS_PENDING is cleared only after the bytes are in, so the item becomes visible
                // to other apps only when complete.
                resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
            }
        }
        return uri
    }
}
