package contract

import android.net.Uri

/**
 * Saves a file into the gallery (the app's folder of the media store) and gives its new uri; the
 * editor's save-to-gallery function.
 */
interface MediaUriProvider {
    fun buildFileUri(sourcePath: String, extensions: String, mimeType: String): Uri
}
