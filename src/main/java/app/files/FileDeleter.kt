package app.files

import android.content.Context
import android.net.Uri

/** Deletes saved scans from the media store (the gallery's delete, app.folder.tasks.deleteMediaFiles). */
object FileDeleter {
    /** Deletes [uri]'s row and file; true if a row went. */
    fun delete(context: Context, uri: Uri) = context.contentResolver.delete(uri, null, null) > 0
}
