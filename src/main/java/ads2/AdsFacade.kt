/*
 * Process-wide ad state and entry points. setup wires up, once per process, the network monitor,
 * consent manager, SDK startup, warm-start app-open ads and foreground/background analytics.
 * loadAd and isAdReady work on AdLoader's per-unit native cache plus its floor loader, and showAd
 * hands off to AdPresenter. Listener classes in this package read consentConfig and cmpHelper back
 * from here; while these are null, the listeners skip their work or treat connectivity as false.
 */
package ads2

import app.config.IvtConfig
import app.config.OfflinePreventionConfig
import app.config.SpamConfig
import adshow.AdPresenter
import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import adunits.AdUnits
import app.splash.AdFormat
import app.splash.AdProvider
import android.content.Context
import app.ads2.NativeAdManager
import app.consent.ConsentManager
import app.consent.NetworkMonitor
import app.consent.RegisterNetworkCallback
import app.nativead.AdLoader
import adids.AdIdList
import go.app.sdk.helper.AppOpenWarmStartHelper

object AdsFacade {
    var sdkStarted: Boolean = false

    var adsEnabled: Boolean = false
    var bannerEnabled: Boolean = false

    var consentChecked: Boolean = false
    var warmStartHelper: AppOpenWarmStartHelper? = null
    /**
     * Set to true by AdsSdkInitializer after it has gone through its provider list.
     */
    var initialized: Boolean = false
    /**
     * Doubles as setup's run-once marker; ConsentLambda and ConsentStatusUpdater read its
     * connected flag from here.
     */
    var consentConfig: NetworkMonitor? = null
    var cmpHelper: ConsentManager? = null
    var adLoader: OfflinePreventionConfig? = null
    var adLoaderState: SpamConfig = SpamConfig()
    var adsLoaded: Boolean = false
    var premiumFlag: Boolean = false

    var statsTracker: IvtConfig = IvtConfig()

    /**
     * True while either the floor loader or this unit's cached manager reports isLoading; false
     * when neither exists or neither is loading.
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
        // Only the first call per unit id creates and preloads a manager, and putIfAbsent keeps
        // any entry already stored. The floor loader is preloaded on every call.
        if (cache[id] == null) {
            val manager = NativeAdManager(
                adUnitInfo.second
            )
            manager.preload(context, null, null)
            cache.putIfAbsent(id, manager)
        }

        AdLoader.getFloorNative()?.preload(context, null, null)
    }

    /**
     * Starts the ads layer once, from the application: network monitor, consent (the SDKs start
     * when it is settled), reload of expired ads on network or consent changes, the warm-start
     * app-open ad and the foreground/background events. canShowAds gates every ad.
     */
    fun setup(application: Application, canShowAds: () -> Boolean) {
        // consentConfig is assigned right after this check, so later calls return without
        // registering listeners or observers again.
        if (consentConfig != null) return
        val network = NetworkMonitor(application)
        consentConfig = network
        // RegisterNetworkCallback is built and invoked at once with the new monitor.
        RegisterNetworkCallback(network)()
        network.addListener(ConsentUpdateListener(application))
        val consent = ConsentManager(application, false, emptyList())
        cmpHelper = consent
        consent.addPendingCallback(AdsSdkInitializer(listOf(AdProvider.GoogleAds, AdProvider.AppLovin), application, null, false))
        consent.addPendingCallback(ConsentStatusUpdater(application))
        consent.addConsentListener(ConsentLambda(application))
        warmStartHelper = AppOpenWarmStartHelper(application, AdUnits.splashConfig, AdUnits.splashAd, AdFormat.INTERSTITIAL, canShowAds)
        val onForeground = ForegroundAnalyticsAction(application)
        val onBackground = BackgroundAnalyticsAction(application)
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = onForeground()
            override fun onStop(owner: LifecycleOwner) = onBackground()
        })
    }

    /**
     * fallback runs here only when AdPresenter.show returns false; on true, calling it is left to
     * AdPresenter, which also receives it.
     */
    fun showAd(activity: Activity?, canShowAd: () -> Unit, fallback: () -> Unit) {
        if (!AdPresenter.show(activity, true, canShowAd, fallback)) {
            fallback()
        }
    }
}
