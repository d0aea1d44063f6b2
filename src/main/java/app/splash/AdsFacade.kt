/*
 * Common contract for banner, native, interstitial and rewarded ads that AdManager forwards to the
 * network implementation. A method added here has to be implemented in AdManager and in every
 * implementing class.
 */
package app.splash

import android.app.Activity
import android.content.Context
import android.view.View
import app.config3.AdUnitConfig
import adconfig.AdConfig
import adrequest.BannerRequest
import adrequest.NativeRequest

interface AdsFacade {

    object AdManagerHelper {

        // Shows an interstitial without the loading flag
        fun showInterstitial(
            manager: AdsFacade,
            context: Activity,
            callback: AdCallback?
        ) {
            manager.showInterstitial(context, false, callback)
        }
    }

    /**
     * Returns an Int for the added banner; setBannerListener and refreshBanner take an Int banner
     * id.
     */
    fun addBanner(container: View, cb: BannerRequest): Int

    fun showInterstitial(context: Activity, showLoading: Boolean, callback: AdCallback?)

    fun loadRewarded(context: Activity, cb: AdUnitConfig)

    fun setBannerListener(bannerId: Int, listener: AdEventData)

    fun init(context: Context, config: AdConfig)

    fun removeBanner()

    fun refreshBanner(bannerId: Int)

    fun addNativeAd(container: View, cb: NativeRequest): Int

    fun setNativeListener(nativeId: Int, listener: AdEventInfo)

    fun onDestroy()

    fun showRewarded(context: Activity, cb: RewardCallback)

    fun isInterstitialReady(): Boolean

    fun isRewardedReady(): Boolean

    fun removeNative()
}
