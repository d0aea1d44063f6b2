/*
 * Starts the splash ad flow: it loads an interstitial or an app-open ad through the helper, then
 * posts SplashCountdownTask on the main handler, or shows at once when there is no wait.
 */
package app.splash

import go.app.sdk.ads.SplashAdHelper
import kotlin.jvm.internal.Ref
import adconfig.AdConfig
import adconfig.OpenAdConfig

class SplashShowAdAction(val helper: SplashAdHelper) : () -> Unit {
    override fun invoke() {
        helper.run {
        if (splashEnabled == true) {
            val adLoader = interstitialAd
            val config = AdConfig().apply {
                adUnits = interAdId
                // this@run picks the helper's adConfig rather than a member of the AdConfig being
                // built.
                format = this@run.adConfig
                reloadAfterClose = false
                recordDismissTime = false
                recordImpressionTime = false
                enabled = disabledFlag
            }
            adLoader.init(activity, config)
        } else {
            val adLoader = appOpenAd
            val config = OpenAdConfig().apply {
                adId = appOpenAdId
                reloadAfterClose = false
                enabled = disabledFlag
            }
            adLoader.loadAppOpen(activity, config)

        }
        // Falls back to 500 ms whenever canShowAdProvider returns false.
        val interval =
            if (!canShowAdProvider.invoke()) 500L else intervalMs

        var initialDelay = initialDelayMs
        // Caps the first delay at the interval: initialDelayMs 3000 with intervalMs 2000 gives
        // 2000.
        if (initialDelay > intervalMs) {
            initialDelay = intervalMs
        }

        val remainingCount = Ref.LongRef()
        remainingCount.element = interval
        // Clears earlier posted tasks so a previous countdown cannot run alongside this one.
        mainHandler.removeCallbacksAndMessages(null)
        // With a zero or negative interval, the ad shows now if started; otherwise pendingShow is
        // set.
        if (interval <= 0) {
            if (!isStarted) {
                pendingShow = true
            } else {
                showAdIfNeeded()
            }
        } else {
            mainHandler.postDelayed(SplashCountdownTask(remainingCount, this, initialDelay), 250L)
        }
        }
    }
}
