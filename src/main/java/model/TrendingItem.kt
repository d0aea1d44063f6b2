/*
 * The parsed fields are immutable and make up equals, hashCode and copy. The two URL fields,
 * declared in the body, are mutable, left out of those, and start null in any copy.
 */
package model

/**
 * One trending clip as the server's videos.json lists it (paths relative to the trending base);
 * TrendingRepository fills in the full thumbnail and video URLs.
 */
data class TrendingItem(
    val id: Int,
    val name: String?,
    val credit: String?,
    val thumbnailPath: String?,
    val videoPath: String?,
    val sortKey: Int,
) {
    var thumbnailUrl: String? = null
    var videoUrl: String? = null
}
