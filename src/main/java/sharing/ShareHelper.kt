/*
 * Builds a single or multiple send intent for the uris and opens the system chooser with it.
 */
package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Offers content uris to other apps through the system's share chooser. */
object ShareHelper {

    @JvmStatic
    fun share(context: Context, uris: List<Uri>) {
        // An empty list takes the multiple branch and sends an empty list.
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.type = uris.firstOrNull()?.let { context.contentResolver.getType(it) } ?: "*/*"
        // The read grant lets the receiving app open the content uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
