package ads2

import app.config.IvtConfig
import app.config.OfflinePreventionConfig
import app.config.SpamConfig
import adshow.AdPresenter
import android.app.Activity
import android.content.Context
import app.ads2.NativeAdManager
import app.consent.ConsentManager
import app.consent.NetworkMonitor
import app.nativead.AdLoader
import adids.AdIdList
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
    var adLoader: OfflinePreventionConfig? = null
    var adLoaderState: SpamConfig = SpamConfig()
    var adsLoaded: Boolean = false
    var premiumFlag: Boolean = false

    var statsTracker: IvtConfig = IvtConfig()

    /**
     * True if the default loader or this unit's cached loader is currently loading.
     */
    fun isAdReady(adId: AdIdList): Boolean {
        val adUnit = AdLoader.buildAdUnitIds(adId).first
        val defaultLoader = AdLoader.getFloorNative()

        if (!(defaultLoader != null && defaultLoader.isLoading())) {
            val cachedLoader = AdLoader.nativeAdCache[adUnit]
            if (!(cachedLoader != null && cachedLoader.isLoading())) {
                return false
            }
        }
        return true
    }

    fun loadAd(context: Context, adId: AdIdList) {
        val adUnitInfo = AdLoader.buildAdUnitIds(adId)
        val id = adUnitInfo.first

        val cache = AdLoader.nativeAdCache
        // Creates and preloads a manager only for an uncached unit; the default loader is
        // preloaded every time.
        if (cache[id] == null) {
            val manager = NativeAdManager(
                adUnitInfo.second
            )
            manager.preload(context, null, null)
            cache.putIfAbsent(id, manager)
        }

        AdLoader.getFloorNative()?.preload(context, null, null)
    }

    fun showAd(activity: Activity?, canShowAd: () -> Unit, fallback: () -> Unit) {
        // The fallback runs whenever the presenter reports the ad was not shown.
        if (!AdPresenter.show(activity, true, canShowAd, fallback)) {
            fallback()
        }
    }
}
