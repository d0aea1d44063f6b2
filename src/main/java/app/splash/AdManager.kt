/*
 * Routes every AdsFacade call to one network-specific implementation picked from adNetworkType, so
 * callers can hold a single AdsFacade whatever the network. The implementation is created lazily
 * on the first forwarded call or read of adLoader and stays fixed after that, so reassigning
 * adNetworkType later changes nothing. canShowAds goes to either implementation, while lifecycle
 * is used only by the ADMOB branch.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import app.ads3.AdController
import app.config3.AdUnitConfig
import app.nativead.AdLoader
import adconfig.AdConfig
import adrequest.BannerRequest
import adrequest.NativeRequest

class AdManager(
    val canShowAds: () -> Boolean,
    var adNetworkType: AdNetworkType,
    lifecycle: Lifecycle
) : AdsFacade {

    // Lazily created implementation for the selected network type
    val adLoader: Any by lazy {
        // The when covers every AdNetworkType value, so a new network value needs a branch here.
        when (adNetworkType) {
            AdNetworkType.ADMOB -> AdLoader(canShowAds, lifecycle)
            AdNetworkType.APPLOVIN -> AdController(canShowAds)
        }
    }

    /**
     * Cast again on each read; any call through it throws ClassCastException if the chosen
     * implementation does not implement AdsFacade.
     */
    val ads: AdsFacade
        get() = adLoader as AdsFacade

    override fun addBanner(container: View, cb: BannerRequest): Int {
        return ads.addBanner(container, cb)
    }

    override fun addNativeAd(container: View, cb: NativeRequest): Int {
        return ads.addNativeAd(container, cb)
    }

    override fun init(context: Context, config: AdConfig) {
        ads.init(context, config)
    }

    override fun loadRewarded(context: Activity, config: AdUnitConfig) {
        ads.loadRewarded(context, config)
    }

    override fun setBannerListener(id: Int, listener: AdEventData) {
        ads.setBannerListener(id, listener)
    }

    override fun setNativeListener(id: Int, listener: AdEventInfo) {
        ads.setNativeListener(id, listener)
    }

    override fun removeBanner() {
        ads.removeBanner()
    }

    override fun showInterstitial(context: Activity, showLoading: Boolean, callback: AdCallback?) {
        ads.showInterstitial(context, showLoading, callback)
    }

    override fun showRewarded(context: Activity, cb: RewardCallback) {
        ads.showRewarded(context, cb)
    }

    override fun onDestroy() {
        ads.onDestroy()
    }

    override fun refreshBanner(id: Int) {
       ads.refreshBanner(id)
    }

    override fun isInterstitialReady(): Boolean {
        return ads.isInterstitialReady()
    }

    override fun isRewardedReady(): Boolean {
        return ads.isRewardedReady()
    }

    override fun removeNative() {
        ads.removeNative()
    }
}
