/*
 * Checks a gallery uri before use: whether its scheme and type suit an image, and whether its data
 * can be reached.
 */
package uri

import android.content.ContentResolver
import android.net.Uri
import binding.AppContextHolder

/** Checks on the uris the gallery picker returns. */
object UriUtils {
    /** A file or content uri whose type, when the resolver knows it, is an image. */
    @JvmStatic
    fun isSupported(uri: Uri): Boolean = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> true
        // An unknown type counts as supported, so image/png passes and video/mp4 fails.
        ContentResolver.SCHEME_CONTENT ->
            AppContextHolder.context.contentResolver.getType(uri)?.startsWith("image/") ?: true
        else -> false
    }

    /** Whether the uri's file (file uri) or content (other uris) can be found. */
    @JvmStatic
    fun exists(uri: Uri): Boolean = when (uri.scheme) {
        // A file uri needs an existing path. Any other uri must open, and any failure counts as
        // missing. The opened stream is closed at once.
        ContentResolver.SCHEME_FILE -> uri.path?.let { java.io.File(it).exists() } ?: false
        else -> runCatching { AppContextHolder.context.contentResolver.openInputStream(uri)?.use { true } ?: false }
            .getOrDefault(false)
    }
}
