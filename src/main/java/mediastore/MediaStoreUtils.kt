/*
 * Inserts a files-collection row and streams the source bytes into it, returning the new uri.
 * Columns follow the request's flags rather than the API level: useRelativePath picks
 * RELATIVE_PATH over DATA, and usePendingFlag brackets the copy. Every failure surfaces as an
 * exception, never as null.
 */
package mediastore

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File

/**
 * Adds a file to the media store's files collection: with scoped storage (API 29+) under its
 * relative path, pending until its bytes are copied; before that at its own path.
 */
object MediaStoreUtils {
    fun isScopedStorage() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** [source] is copied into the entry named [name] in folder [relativePath] ([target] is its pre-29 path). */
    class Request(
        val context: Context,
        val name: String,
        val source: File,
        val mimeType: String,
        val relativePath: String,
        val usePendingFlag: Boolean,
        val useRelativePath: Boolean,
        val target: File,
    )

    fun insert(request: Request): Uri = with(request) {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            if (useRelativePath) put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            else put(MediaStore.MediaColumns.DATA, target.absolutePath)
            if (usePendingFlag) put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        /**
         * A refused insert throws IllegalStateException naming the entry.
         */
        val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)
            ?: throw IllegalStateException("media store refused $name")
        /**
         * A null output stream fails the !! with NullPointerException, and use closes both streams
         * on any outcome.
         */
        resolver.openOutputStream(uri)!!.use { out -> source.inputStream().use { it.copyTo(out) } }
        /**
         * Clearing the flag only after the copy keeps the entry hidden from other apps until its
         * bytes are complete.
         */
        if (usePendingFlag) resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        uri
    }
}
