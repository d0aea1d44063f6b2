package ads2

import adconfig.AdLoaderSettings
import adconfig.AdRequestConfig
import adconfig.FrequencyLimit
import adshow.AdPresenter
import android.app.Activity
import android.content.Context
import app.ads2.NativeAdManager
import app.consent.ConsentManager
import app.consent.NetworkMonitor
import app.nativead.AdLoader
import app.media2.rk_2
import go.app.sdk.helper.AppOpenWarmStartHelper

/**
 * Process-wide mutable ad state, with no synchronization.
 */
object AdsFacade {
    var sdkStarted: Boolean = false

    var adsEnabled: Boolean = false
    var bannerEnabled: Boolean = false

    var consentChecked: Boolean = false
    var warmStartHelper: AppOpenWarmStartHelper? = null
    var initialized: Boolean = false
    var consentConfig: NetworkMonitor? = null
    var cmpHelper: ConsentManager? = null
    var adLoader: AdLoaderSettings? = null
    var adLoaderState: AdRequestConfig = AdRequestConfig.DEFAULT
    var adsLoaded: Boolean = false
    var premiumFlag: Boolean = false

    var statsTracker: FrequencyLimit = FrequencyLimit()

    /**
     * True if the default loader or this unit's cached loader is currently loading.
     */
    fun isAdReady(adId: rk_2): Boolean {
        val adUnit = AdLoader.resolveAdUnit(adId).second as String
        val defaultLoader = AdLoader.defaultLoader()

        if (!(defaultLoader != null && defaultLoader.isLoading())) {
            val cachedLoader = AdLoader.loaders[adUnit]
            if (!(cachedLoader != null && cachedLoader.isLoading())) {
                return false
            }
        }
        return true
    }

    fun loadAd(context: Context, adId: rk_2) {
        val adUnitInfo = AdLoader.resolveAdUnit(adId)
        val id = adUnitInfo.second as String

        val cache = AdLoader.loaders
        // Creates and preloads a manager only for an uncached unit; the default loader is
        // preloaded every time.
        if (cache[id] == null) {
            val manager = NativeAdManager(
                adUnitInfo.third as List<String>
            )
            manager.preload(context, null, null)
            cache.putIfAbsent(id, manager)
        }

        AdLoader.defaultLoader()?.preload(context, null, null)
    }

    fun showAd(activity: Activity?, canShowAd: () -> Unit, fallback: () -> Unit) {
        // The fallback runs whenever the presenter reports the ad was not shown.
        if (!AdPresenter.show(activity, true, canShowAd, fallback)) {
            fallback()
        }
    }
}
