/*
 * Owns one MAX interstitial and a pending callback. The listener writes timestamps and a counter
 * into t_2's shared fields, which isOnCooldown compares with the spam config's windows. Both
 * hiding and a display failure run closed, which lowers the shared showing counter, fires and
 * clears the callback, and reloads if asked.
 */
package app.fullscreen

import android.app.Activity
import androidx.navigation.t_2
import app.config.SpamConfig
import app.splash.AdCallback
import app.splash.AdCounters
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * AppLovin interstitial of one ad unit: loads it, keeps the caller's callback while it shows, and
 * applies the interstitial spam check when spamCheck is on.
 */
class InterstitialHolder(
    activity: Activity,
    adUnitId: String,
    private val spamConfig: SpamConfig,
    private val spamCheck: Boolean,
    private val reloadAfterClose: Boolean,
) {
    var ad: MaxInterstitialAd? = MaxInterstitialAd(adUnitId, activity)
    var callback: AdCallback? = null

    init {
        ad?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) { t_2.i++ }
            override fun onAdHidden(ad: MaxAd) {
                t_2.c = System.currentTimeMillis()
                closed()
            }
            override fun onAdClicked(ad: MaxAd) {
                t_2.b = System.currentTimeMillis()
                t_2.g = 0
            }
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = closed()
        })
    }

    private fun closed() {
        // Clamped at zero so that an extra close never drives the shared counter negative.
        AdCounters.fullScreenAdsShowing = maxOf(0, AdCounters.fullScreenAdsShowing - 1)
        callback?.onAdDismissed()
        // Cleared after the call so that a later close cannot fire the same callback again.
        callback = null
        if (reloadAfterClose) loadAd()
    }

    /** True while a recent full-screen ad keeps this one back (see BaseAdController.isSpamBlocked). */
    fun isOnCooldown(): Boolean {
        val now = System.currentTimeMillis()
        // Every part must hold: spamCheck on, t_2.g below asrThreshold, and at least one stored
        // time inside its window. For example, with iitMils 30000, a click recorded 10 s ago
        // blocks.
        return spamCheck && t_2.g < spamConfig.asrThreshold &&
            (now - t_2.b < spamConfig.iitMils || now - t_2.c < spamConfig.iitMils ||
                now - t_2.e < spamConfig.iapitMils || now - t_2.f < spamConfig.iapitMils)
    }

    fun loadAd() {
        ad?.loadAd()
    }
}
