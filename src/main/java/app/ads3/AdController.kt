/*
 * Implements the ads facade with a list of banner views, one interstitial holder and one rewarded
 * holder, and consults the canShowAds lambda before banner, init and interstitial work. A banner's
 * id is its index in bannerViews, so addBanner's return value is what refreshBanner expects. init
 * has to run before interstitials can show, and loadRewarded before showRewarded. The show methods
 * store the caller's callback on the holder, bump a counter in AdCounters, then call showAd. When
 * no ad is ready they start a reload instead. onDestroy detaches listeners and drops the loaded
 * ads, and the native-ad calls do nothing.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import adconfig.AdConfig
import adformat.AdFormatMapper
import adrequest.BannerRequest
import adrequest.NativeRequest
import ads2.AdsFacade as AdDefaults
import app.config.SpamConfig
import app.banner.BannerAdView
import app.config3.AdUnitConfig
import app.fullscreen.InterstitialHolder
import app.fullscreen.RewardedHolder
import app.splash.AdCallback
import app.splash.AdCounters
import app.splash.AdEventData
import app.splash.AdEventInfo
import app.splash.AdsFacade
import app.splash.RewardCallback

/**
 * canShowAds is called again on every check, so ads can be turned off at runtime without
 * rebuilding the controller.
 */
class AdController(val canShowAds: () -> Boolean) : AdsFacade {
    /**
     * A banner's position in this list is the id that addBanner returned for it.
     */
    val bannerViews: ArrayList<BannerAdView> = arrayListOf()
    /**
     * Passed to InterstitialHolder in init, where the adConfig parameter shadows it and it is
     * reached as this.adConfig.
     */
    val adConfig: SpamConfig = AdDefaults.adLoaderState
    var interstitial: InterstitialHolder? = null
    var rewarded: RewardedHolder? = null

    override fun addNativeAd(context: View, request: NativeRequest): Int {
        return -1
    }

    override fun removeBanner() {
        // Only the first banner is removed, and the call returns quietly when there is none or it
        // is not attached to a ViewGroup.
        val bannerView = bannerViews.getOrNull(0) ?: return
        val parent = bannerView.parent as? ViewGroup ?: return
        // Clears every child of the container, not only this banner.
        parent.removeAllViews()
        bannerView.adView.stopAutoRefresh()
        // Any later banners move down one index in the list.
        bannerViews.remove(bannerView)
    }

    override fun addBanner(rootView: View, request: BannerRequest): Int {
        if (!canShowAds()) {
            return -1
        }
        return try {
            // The id is the size before adding, so with two banners already held the new one gets
            // id 2, which matches its index after the add.
            val bannerId = bannerViews.size
            // Mapped type 1 uses the secondary unit and 0, 2 and 3 use the primary one. Any other
            // value throws, and the catch below turns it into -1.
            val adUnit = when (AdFormatMapper.mapAdType(request.bannerType)) {
                0 -> request.config.primary
                1 -> request.config.secondary
                2, 3 -> request.config.primary
                else -> throw NoWhenBranchMatchedException()
            }
            val bannerView = BannerAdView(
                rootView.getContext(),
                adUnit,
                request.bannerType,
                request.style,
                request.sizePx,
            )
            (rootView as ViewGroup).addView(bannerView)
            bannerViews.add(bannerView)
            // This runs refreshBanner, which checks canShowAds again and starts the newly added
            // view.
            refreshBanner(bannerId)
            bannerId
        } catch (e: Exception) {
            // Any exception, including a ClassCastException when rootView is not a ViewGroup,
            // yields -1.
            e.printStackTrace()
            -1
        }
    }

    override fun refreshBanner(bannerId: Int) {
        if (!canShowAds()) {
            return
        }
        // getOrNull turns an out-of-range id into a no-op.
        val bannerView = bannerViews.getOrNull(bannerId)
        bannerView?.start()
    }

    override fun setNativeListener(bannerId: Int, adInfo: AdEventInfo) {
    }

    override fun setBannerListener(bannerId: Int, eventData: AdEventData) {
    }

    override fun init(context: Context, adConfig: AdConfig) {
        if (!canShowAds()) {
            return
        }
        // The context must be an Activity, or the cast throws here, outside any catch.
        interstitial = InterstitialHolder(
            context as Activity,
            adConfig.adUnits.label,
            this.adConfig,
            adConfig.enabled,
            adConfig.reloadAfterClose
        )
        // canShowAds is evaluated again, so the holder can exist without a load having started.
        if (canShowAds()) {
            interstitial?.loadAd()
        }
    }

    override fun showInterstitial(activity: Activity, activityName: Boolean, adCallback: AdCallback?) {
        if (!canShowAds()) {
            // Dismissal is reported so the caller's flow continues even though no ad is shown.
            adCallback?.onAdDismissed()
            return
        }
        // Before init, this returns without calling the callback at all.
        val interstitial = interstitial ?: return
        when {
            // Cooldown is checked before readiness, and it reports dismissal without starting a
            // load.
            interstitial.isOnCooldown() -> adCallback?.onAdDismissed()
            interstitial.ad?.isReady == true -> {
                // The callback is stored before showAd so the holder can deliver the ad's events
                // to it.
                interstitial.callback = adCallback
                // The result of the increment is at least 0, so for example -3 becomes -2 and is
                // then coerced to 0.
                AdCounters.fullScreenAdsShowing = (AdCounters.fullScreenAdsShowing + 1).coerceAtLeast(0)
                interstitial.ad?.showAd()
            }
            else -> {
                adCallback?.onAdDismissed()
                // The caller hears dismissal right away, and a load is started for a later
                // attempt.
                interstitial.loadAd()
            }
        }
    }

    override fun isInterstitialReady(): Boolean {
        val interstitial = interstitial
        // The null check comes first so the later conditions can use interstitial directly.
        return interstitial != null && canShowAds() && interstitial.ad?.isReady == true && !interstitial.isOnCooldown()
    }

    override fun loadRewarded(activity: Activity, adConfig: AdUnitConfig) {
        // Each call replaces any previous holder, and canShowAds is not consulted.
        rewarded = RewardedHolder(activity, adConfig.adUnitId)
        rewarded?.loadAd()
    }

    override fun showRewarded(activity: Activity, adCallback: RewardCallback) {
        // If loadRewarded was never called, this returns without invoking the callback.
        val holder = rewarded ?: return
        if (holder.ad?.isReady == true) {
            holder.callback = adCallback
            AdCounters.rewardedAdsShowing = (AdCounters.rewardedAdsShowing + 1).coerceAtLeast(0)
            holder.ad?.showAd()
        } else {
            // When the ad is not ready, only a reload starts and the RewardCallback is not
            // invoked.
            holder.loadAd()
        }
    }

    override fun isRewardedReady(): Boolean {
        val holder = rewarded
        // Returns false when there is no holder or no loaded ad.
        return holder?.ad != null && holder.ad?.isReady == true
    }

    override fun removeNative() {
    }

    override fun onDestroy() {
        bannerViews.forEach { bannerView ->
            bannerView.listener = null
            bannerView.adView.stopAutoRefresh()
            bannerView.adView.setListener(null)
            bannerView.adView.destroy()
        }
        bannerViews.clear()
        interstitial?.let {
            it.ad?.setListener(null)
            // The holders are kept but their ads are nulled, so both ready checks return false and
            // showInterstitial takes its reload branch until a new load.
            it.ad = null
            it.callback = null
        }
        rewarded?.let {
            it.ad?.setListener(null)
            it.ad = null
            it.callback = null
        }
    }

}
