package app.media

/**
 * A saved scan in the media store: its content uri, date added (ms), kind and display name.
 */
data class MediaItem(val uri: String, val date: Long, val mediaType: MediaType, val name: String?)
