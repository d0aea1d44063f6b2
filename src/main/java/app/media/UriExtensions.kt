/*
 * Classifies a uri by its MIME type, looked up through the application context's content resolver
 * and then by its file extension.
 */
package app.media

import android.net.Uri
import android.webkit.MimeTypeMap
import binding.AppContextHolder

/**
 * Whether a picked uri is an image: its content type from the content resolver, else the type
 * its file extension names.
 */
val Uri.isImage: Boolean
    get() {
        val type = AppContextHolder.context.contentResolver.getType(this)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(toString()).lowercase()
            )
        // When neither lookup yields a type, the uri counts as not an image.
        return type?.startsWith("image/") == true
    }
