/*
 * Only SecurityException is caught, so other failures from the provider reach the caller.
 */
package storage

import android.content.Context
import android.net.Uri

/** Deletes [uri] from its provider; false when nothing went or the provider refused. */
fun deleteUri(context: Context, uri: Uri): Boolean = try {
    context.contentResolver.delete(uri, null, null) > 0
} catch (e: SecurityException) {
    e.printStackTrace()
    false
}
