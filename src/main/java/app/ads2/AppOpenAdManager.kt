/*
 * Shows a cached app-open ad only after three gates pass, in this order: the isShowing guard, the
 * time-gap check in isSpamBlocked, and a limit on the sum of t_2.h, t_2.i, t_2.j and t_2.k. The
 * shown ad is taken out of its cache slot and counted in AdCounters.openAdsShowing until it is
 * dismissed or fails to show. If the ad is blocked or missing, the caller's onAdClosed still runs.
 * A missing ad also starts a new load.
 */
package app.ads2

import ads2.AdsFacade
import ads.mediation.AdCache
import ads.mediation.AdCacheFactory
import app.config.SpamConfig
import adconfig.OpenAdConfig
import ads.analytics.AdAnalytics
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import android.app.Activity
import android.content.Context
import androidx.navigation.t_2
import app.splash.AdCounters
import app.splash.AdCloseListener
import com.google.android.gms.ads.appopen.AppOpenAd
import revenue.AdRevenueListener
import com.google.firebase.analytics.FirebaseAnalytics

class AppOpenAdManager(
    private val adIds: List<String>
) {
    var isShowing = false

    /**
     * The cache is built on first use, so creating the manager sends no requests.
     */
    private val adCache: AdCache<AppOpenAd> by lazy {
        AdCacheFactory(adIds, AppOpenAd::class.java)
    }

    /**
     * Loads with the application context so the cache holds no Activity. The null callbacks mean
     * no one is told the result.
     */
    fun load(context: Context) {
        adCache.load(
            context = context.applicationContext,
            onLoaded = null,
            onError = null
        )
    }

    // Only checked while enabled and below the count; then any recent full-screen ad inside its gap blocks.
    fun isSpamBlocked(config: OpenAdConfig, spamConfig: SpamConfig): Boolean {
        val now = System.currentTimeMillis()
        // Example: apitMils is 30000 and t_2.f was set 10000 ms ago. Then now - t_2.f is 10000,
        // which is below 30000, so the check blocks while config.enabled is on and t_2.g is under
        // asrThreshold.
        return config.enabled &&
            t_2.g < spamConfig.asrThreshold &&
            ((now - t_2.e) < spamConfig.apitMils ||
                (now - t_2.f) < spamConfig.apitMils ||
                (now - t_2.b) < spamConfig.iapitMils ||
                (now - t_2.c) < spamConfig.iapitMils)
    }

    fun show(
        activity: Activity,
        callback: AdCloseListener?,
        config: OpenAdConfig,
        spamConfig: SpamConfig
    ) {
        // Returns without calling callback, so a caller waiting on onAdClosed gets no answer while
        // an ad is already showing.
        if (isShowing) {
            return
        }

        if (isSpamBlocked(config, spamConfig)) {
            callback?.onAdClosed()
            return
        }

        // Stops once the total of the counted ads reaches the configured limit.
        val adLimit = AdsFacade.statsTracker
        // Example: clickThreshold is 3 and the counts are 2, 1, 0 and 0. The sum is 3, which is
        // not below 3, so no ad is shown.
        if (adLimit.enable && t_2.h + t_2.i + t_2.j + t_2.k >= adLimit.clickThreshold) {
            callback?.onAdClosed()
            return
        }

        if (hasAd()) {
            // The !! holds only while findFirstAvailableIndex agrees with hasAvailableAd. If it
            // returns null here, a NullPointerException is thrown.
            val index = getCachedIndex()!!
            val ad = adCache.getSlots()[index]

            val appOpenAd = ad.ad as AppOpenAd?
            ad.ad = null

            val applicationContext = activity.applicationContext
            appOpenAd?.setOnPaidEventListener(AdRevenueListener(applicationContext))

            appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    t_2.h++
                }

                override fun onAdDismissedFullScreenContent() {
                    t_2.f = System.currentTimeMillis()
                    isShowing = false
                    // maxOf stops the shared count from going below zero.
                    AdCounters.openAdsShowing = maxOf(0, AdCounters.openAdsShowing - 1)
                    callback?.onAdClosed()

                    if (config.reloadAfterClose) {
                        load(activity)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    isShowing = false
                    AdCounters.openAdsShowing = maxOf(0, AdCounters.openAdsShowing - 1)
                    callback?.onAdClosed()

                    if (config.reloadAfterClose) {
                        load(activity)
                    }
                }

                override fun onAdImpression() {
                    try {
                        FirebaseAnalytics.getInstance(activity.applicationContext)
                            .logEvent("sdk_open_ad_impression", null)
                    } catch (e: Throwable) {
                    }
                }

                override fun onAdClicked() {
                    // A click sets t_2.e to now and resets t_2.g to 0. Both values feed the checks
                    // in isSpamBlocked.
                    t_2.e = System.currentTimeMillis()
                    t_2.g = 0
                }
            })

            AdCounters.openAdsShowing = maxOf(0, AdCounters.openAdsShowing + 1)
            isShowing = true
            appOpenAd?.show(activity)
        } else {
            AdAnalytics.log(
                activity,
                AdAnalytics.AdFormat.AppOpen,
                adCache.adIds.joinToString("-"),
                adCache.hasExpiredAd()
            )
            // The caller is released before the new load starts, so it does not wait on that
            // request.
            callback?.onAdClosed()
            load(activity)
        }
    }

    fun hasAd(): Boolean = adCache.hasAvailableAd()
    fun isLoading(): Boolean = adCache.hasExpiredAd()
    fun getCachedIndex(): Int? = adCache.findFirstAvailableIndex()
    fun getManager(): AdCache<AppOpenAd> = adCache
}
