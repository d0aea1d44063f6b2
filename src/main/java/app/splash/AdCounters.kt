package app.splash

/**
 * Counts of the full-screen ads on screen now, shared by every ad path.
 */
object AdCounters {
    @JvmField
    var fullScreenAdsShowing: Int = 0

    @JvmField
    var loadingDialogShown: Boolean = false

    @JvmField
    var rewardedAdsShowing: Int = 0

    @JvmField
    var openAdsShowing: Int = 0

    @JvmField
    var pendingCallback: AdCallback? = null
}
