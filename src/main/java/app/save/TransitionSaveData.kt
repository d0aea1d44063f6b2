/*
 * Parcelable pair of a file uri and a media type that can travel in a Bundle; toString prints it
 * as TransitionSave(fileUri=..., typeScan=...).
 */
package app.save

import android.net.Uri
import android.os.Parcelable
import app.media.MediaType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransitionSaveData(
    val fileUri: Uri,
    val typeScan: MediaType
) : Parcelable {
    override fun toString() = StringBuilder("TransitionSave(fileUri=")
        .append(fileUri)
        .append(", typeScan=")
        .append(typeScan)
        .append(')')
        .toString()
}
