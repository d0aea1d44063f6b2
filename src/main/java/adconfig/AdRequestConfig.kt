package adconfig

/**
 * Spam check settings: while fewer than maxCount shows were asked since the last click, a
 * full-screen ad waits out these gaps (ms) after the last click or dismiss.
 */
class AdRequestConfig(
    val maxCount: Int,
    val interstitialGap: Long,
    val openAdGap: Long,
    val fullScreenGap: Long,
) {
    companion object {
        val DEFAULT = AdRequestConfig(0, 0L, 0L, 0L)
    }
}
