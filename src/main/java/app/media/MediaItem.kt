/*
 * Wraps one media-store record as a parcelable value. The four derived getters return the stored
 * uri or name unchanged, so they always agree with them.
 */
package app.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A saved scan in the media store: its content uri, date added (ms), kind and display name.
 * Its uri string is also its path, thumbnail source and the uri string the detail screen shares.
 */
@Parcelize
data class MediaItem(val uri: String, val date: Long, val type: MediaType, val name: String?) : Parcelable {
    val path get() = uri
    val uriString get() = uri
    val thumbnail get() = uri
    val title get() = name
}
