/*
 * Shows cached interstitial ads behind isSpamBlocked and the limit on the summed t_2 counts. A
 * shown ad is removed from its slot and counted in AdCounters.fullScreenAdsShowing until it is
 * dismissed or fails. Each path that shows no ad calls onAdDismissed at once. preload reports its
 * results to listener.
 */
package app.ads2

import ads2.AdsFacade
import ads.mediation.AdCache
import ads.mediation.AdCacheFactory
import adconfig.AdConfig
import app.config.SpamConfig
import revenue.AdRevenueListener
import ads.analytics.AdAnalytics
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.navigation.t_2
import app.splash.AdCallback
import app.splash.AdCounters
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdController(private val adIds: List<String>) : BaseAdController() {
    private val manager: AdCache<InterstitialAd> by lazy {
        AdCacheFactory(adIds, InterstitialAd::class.java)
    }

    override fun getCachedIndex(): Int? = manager.findFirstAvailableIndex()

    /**
     * Each of these four properties passes straight through to one AdCache query.
     */
    override val isReady: Boolean get() = manager.allAvailable()
    override val isLoading: Boolean get() = manager.isAllLoading()
    override val hasCachedAd: Boolean get() = manager.hasAvailableAd()
    override val isAvailable: Boolean get() = manager.hasExpiredAd()

    override fun show2(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: AdCallback?,
        config: AdConfig,
        spamConfig: SpamConfig
    ) {
        // The limit stops showing once the total of the counted ads reaches it.
        if (isSpamBlocked(config, spamConfig) ||
            (AdsFacade.statsTracker.enable && t_2.h + t_2.i + t_2.j + t_2.k >= AdsFacade.statsTracker.clickThreshold)
        ) {
            callback?.onAdDismissed()
            return
        }

        if (hasCachedAd) {
            // hasCachedAd and findFirstAvailableIndex ask the same cache. The !! throws if the two
            // disagree.
            val index = getCachedIndex()!!
            val ad = manager.getSlots()[index]
            val interstitial = ad.ad as InterstitialAd?
            ad.ad = null

            val applicationContext = activity.applicationContext
            interstitial?.setOnPaidEventListener(AdRevenueListener(applicationContext))

            interstitial?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    t_2.i++
                }

                override fun onAdDismissedFullScreenContent() {
                    // Dismissal writes t_2.c only when recordDismissTime is set. isSpamBlocked
                    // compares t_2.c with iitMils.
                    if (config.recordDismissTime) {
                        t_2.c = System.currentTimeMillis()
                    }
                    AdCounters.fullScreenAdsShowing = maxOf(0, AdCounters.fullScreenAdsShowing - 1)
                    callback?.onAdDismissed()

                    if (config.reloadAfterClose) {
                        preload(activity)
                    }
                }

                // A failed show releases the count and calls onAdDismissed, just as a dismissal
                // does.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AdCounters.fullScreenAdsShowing = maxOf(0, AdCounters.fullScreenAdsShowing - 1)
                    callback?.onAdDismissed()

                    if (config.reloadAfterClose) {
                        preload(activity)
                    }
                }

                override fun onAdImpression() {
                    try {
                        FirebaseAnalytics.getInstance(activity.applicationContext)
                            .logEvent("sdk_interstitial_impression", null)
                    } catch (e: Throwable) {
                    }
                }

                override fun onAdClicked() {
                    // t_2.b is written only when recordImpressionTime is set, but t_2.g is reset
                    // on every click.
                    if (config.recordImpressionTime) {
                        t_2.b = System.currentTimeMillis()
                    }
                    t_2.g = 0
                }
            })

            // The count is raised before show so the dismiss and fail handlers have something to
            // take back.
            AdCounters.fullScreenAdsShowing = maxOf(0, AdCounters.fullScreenAdsShowing + 1)
            interstitial?.show(activity)
        } else {
            AdAnalytics.log(
                activity,
                AdAnalytics.AdFormat.Interstitial,
                manager.adIds.joinToString("-"),
                manager.hasExpiredAd()
            )
            callback?.onAdDismissed()
            preload(activity)
        }
    }

    override fun preload(context: Context) {
        // Uses the application context so no Activity is held. listener is read when the load
        // ends, so a listener cleared before then gets no call.
        manager.load(
            context = context.applicationContext,
            onLoaded = { listener?.onAdLoaded() },
            onError = { _, _ -> listener?.onAdFailed() }
        )
    }

    override fun clearListener() {
        listener = null
    }
}
