/*
 * Builds and manages banner, native, interstitial, rewarded and app-open ads for one lifecycle
 * owner, behind the AdsFacade interface. Banner and native views are kept in per-instance lists,
 * and the int each add method returns is the view's index in that list. Interstitial, rewarded,
 * app-open and native loaders live in companion-object caches keyed by joined ad unit ids, so
 * every AdLoader instance shares them. Each load step can replace the ids with a JSON override
 * from Firebase Remote Config, and in premiumFlag mode with test units. init and loadAppOpen must
 * run before the matching show and readiness calls, which return false or dismiss at once until
 * then.
 */
package app.nativead

import app.splash.AdCallback
import app.splash.AdEventInfo
import app.splash.AdCloseListener
import app.splash.AdCounters
import app.splash.AdEventData
import app.splash.AdFormat
import app.splash.AdsFacade
import app.splash.RewardCallback
import app.ads2.AppOpenAdManager
import app.ads2.BaseAdController
import app.ads2.InterstitialAdController
import app.ads2.NativeAdController
import app.ads2.NativeAdManager
import revenue.AdRevenueListener
import app.ads2.RewardedAdController
import app.ads2.RewardedCallback
import adids.AdIdList
import ads3.BannerAdController
import ads3.BannerAdScheduler
import adconfig.AdConfig
import adrequest.BannerRequest
import adrequest.BannerType
import adrequest.NativeRequest
import adconfig.OpenAdConfig
import ads2.AdsFacade as AdsSdk
import ads.analytics.AdAnalytics
import adui.AdShowGuard
import dialogs.AdLoadingDialog
import app.banner.BannerAdsView
import app.banner.NativeAdsView
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.t_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.ConcurrentHashMap
import json.JsonHelper
import kotlin.math.max
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.adconfig.AppOpenRemoteConfig
import app.adconfig.BannerRemoteConfig
import app.adconfig.InterstitialRemoteConfig
import app.adconfig.NativeRemoteConfig
import app.config3.AdUnitConfig
import rewardlistener.RewardEarnedListener
import com.google.gson.reflect.TypeToken

class AdLoader(
    private val canShowAds: () -> Boolean,
    private val lifeCycle: Lifecycle
) : AdsFacade {

    /**
     * Holds banners in insertion order; a banner's position here is the handle returned by
     * addBanner and taken by refreshBanner and setBannerListener.
     */
    private val bannerViews by lazy { ArrayList<BannerAdsView>() }
    /**
     * Lazy because networkMonitor and consentManager are declared further down; a plain
     * initializer would run first and pass them as null, since Kotlin initializes properties in
     * declaration order.
     */
    private val bannerController by lazy {
        BannerAdController(canShowAds, networkMonitor, consentManager, lifeCycle)
    }

    /**
     * Set by init; showInterstitial and isInterstitialReady use it to tell whether init has run.
     */
    private var interstitialAd: AdConfig? = null
    /**
     * The loader picked by init, which may be shared through interstitialCache with other AdLoader
     * instances that used the same ids.
     */
    var interstitialConfig: BaseAdController? = null
        private set

    private var rewardedAd: RewardedAdController? = null
    var appOpenAd: AppOpenAdManager? = null
        private set
    private var appOpenConfig: OpenAdConfig? = null
    /**
     * Same index-as-handle scheme as bannerViews, used by addNativeAd, setNativeListener and
     * removeNative.
     */
    private val nativeViews by lazy { ArrayList<NativeAdsView>() }

    private val adRequestConfig = AdsSdk.adLoaderState

    private val networkMonitor = AdsSdk.consentConfig

    private val consentManager = AdsSdk.cmpHelper
    /**
     * Lazy for the same reason as bannerController: it needs networkMonitor and consentManager,
     * which are declared after it.
     */
    private val nativeController by lazy {
        BannerAdScheduler(canShowAds, networkMonitor, consentManager, lifeCycle)
    }

    /**
     * Posts the delayed interstitial show onto the main thread; onDestroy clears it so a pending
     * show cannot run after teardown.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun addBanner(
        rootView: View,
        bannerRequest: BannerRequest
    ): Int {
        // -1 is the failure handle; callers must not pass it to refreshBanner or
        // setBannerListener, although getOrNull there makes it a no-op.
        if (!canShowAds.invoke()) return -1
        val limit = AdsSdk.statsTracker
        // Blocks the ad when the tracker is enabled and the sum of t_2's h, i, j and k has reached
        // clickThreshold; for example with threshold 5, sums 2, 1, 1 and 1 give 5 and the banner
        // is refused.
        val max = limit.enable && (t_2.h +
                t_2.i +
                t_2.j +
                t_2.k) >= limit.clickThreshold
        if (max) return -1
        // Rejects a collapsible request with no host activity before any remote lookup; a second
        // check at the later step covers types that the remote config turns collapsible.
        if ((bannerRequest.bannerType == BannerType.COLLAPSIBLE_TOP ||
                    bannerRequest.bannerType == BannerType.COLLAPSIBLE_BOTTOM) &&
            bannerRequest.hostActivity == null
        ) {
            throw IllegalArgumentException("Activity must be non-null in Collapsible mode")
        }
        var adIds = bannerRequest.config.names
        var adType = bannerRequest.bannerType
        val remoteKey = bannerRequest.configKey
        var refreshInterval: Int? = null
        // With no configKey the request's own ids and type are used and refreshInterval stays
        // null.
        if (remoteKey != null) {
            val remote: BannerRemoteConfig? = try {
                // Any parse or lookup failure, and a blank string, both leave remote null so the
                // request values stand.
                val json = FirebaseRemoteConfig.getInstance().getString(remoteKey)
                if (!json.isBlank()) {
                    JsonHelper.gson.fromJson(json, object : TypeToken<BannerRemoteConfig>() {})
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
            if (remote != null) {
                remote.admobIds?.let { adIds = it }
                // Unknown strings fall back to NORMAL rather than keeping the request's type, so a
                // typo in the remote value silently gives a normal banner.
                remote.bannerType?.let {
                    adType = when (it) {
                        "collapsible_bottom" -> BannerType.COLLAPSIBLE_BOTTOM
                        "mrec" -> BannerType.MREC
                        "collapsible_top" -> BannerType.COLLAPSIBLE_TOP
                        else -> BannerType.NORMAL
                    }
                }
                // Only set when the remote config exists; a null refreshRateSec also leaves it
                // null.
                refreshInterval = remote.refreshRateSec?.toInt()
            }
        }
        // The test ids are chosen from the request's own type and names, so a remote override of
        // ids or type does not change which test banner is used.
        if (AdsSdk.premiumFlag) {
            // test mode: first unit becomes a public test banner, the rest are disabled
            adIds = if (bannerRequest.bannerType != BannerType.COLLAPSIBLE_TOP &&
                bannerRequest.bannerType != BannerType.COLLAPSIBLE_BOTTOM
            ) {
                bannerRequest.config.names.mapIndexed { idx, it -> if (idx == 0) "ca-app-pub-3940256099942544/6300978111" else "${it}_dummy" }
            } else {
                bannerRequest.config.names.mapIndexed { idx, it -> if (idx == 0) "ca-app-pub-3940256099942544/2014213617" else "${it}_dummy" }
            }
        }
        // Repeats the activity check after the remote override, since a remote value of
        // collapsible_top or collapsible_bottom can make a normal request collapsible.
        if ((adType == BannerType.COLLAPSIBLE_TOP || adType == BannerType.COLLAPSIBLE_BOTTOM) &&
            bannerRequest.hostActivity == null
        ) {
            throw IllegalArgumentException("Activity must be non-null in Collapsible mode")
        }
        try {
            // Taken before the add, so the first banner gets 0, the second 1, and so on.
            val bannerIndex = bannerViews.size
            // The host activity is preferred; otherwise the root view's context is used, which is
            // only allowed for non-collapsible types.
            val context: Context = bannerRequest.hostActivity ?: rootView.context
            val banner =
                BannerAdsView(
                    context, rootView, adIds,
                    adType, bannerRequest.style, bannerRequest.sizePx, refreshInterval
                )
            (rootView as ViewGroup)
                .addView(banner)
            bannerViews.add(banner)
            refreshBanner(bannerIndex)
            // The whole list is passed again after every add, so the controller always sees every
            // current banner.
            bannerController.observeBanners(bannerViews)
            return bannerIndex
        } catch (e: Exception) {
            e.printStackTrace()
            return -1
        }
    }

    override fun init(context: Context, x: AdConfig) {
        // Returns before storing x, so a later showInterstitial still sees the previous config, or
        // none.
        if (!canShowAds.invoke()) return
        interstitialAd = x

        var interTyp = x.format
        // The format decides which id list is used: names for plain interstitials, tags for native
        // interstitials.
        var interIds = when (interTyp) {
            AdFormat.INTERSTITIAL -> x.adUnits.names
            AdFormat.NATIVE_INTER -> x.adUnits.tags
        }
        // This joined string is the cache key; for names a and b it is "a-b". In premiumFlag mode
        // it keeps the pre-override ids, otherwise it is recomputed below from the final ids.
        var ids = interIds.joinToString("-")

        val floorIds = "interstitial_config_default"
        val config2: InterstitialRemoteConfig? = try {
            val json = FirebaseRemoteConfig.getInstance().getString(floorIds)
            if (!json.isBlank()) {
                JsonHelper.gson.fromJson(json, NativeAdHolder())
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
        if (config2 != null) {
            // A remote interType of native_inter switches to native interstitial and any other
            // string to plain interstitial; a missing interType keeps the format from x.
            config2.interType?.let {
                interTyp = if (it == "native_inter") {
                    AdFormat.NATIVE_INTER
                } else {
                    AdFormat.INTERSTITIAL
                }
            }
            // A missing remote id list falls back to the list from x for the chosen format.
            interIds = when (interTyp) {
                AdFormat.INTERSTITIAL -> config2.admobIds ?: x.adUnits.names
                AdFormat.NATIVE_INTER -> config2.admobNativeInterIds ?: x.adUnits.tags
            }
        }

        if (AdsSdk.premiumFlag) {
            // test mode: first unit becomes a public test unit, the rest are disabled
            interIds = when (interTyp) {
                AdFormat.INTERSTITIAL -> interIds.mapIndexed { idx, it -> if (idx == 0) "ca-app-pub-3940256099942544/1033173712" else "${it}_dummy" }
                AdFormat.NATIVE_INTER -> interIds.mapIndexed { idx, it -> if (idx == 0) "ca-app-pub-3940256099942544/2247696110" else "${it}_dummy" }
            }
        } else {
            ids = interIds.joinToString("-")
        }

        // getOrPut reuses an existing loader for the same key, so two inits with identical ids
        // share one loader and its cached ad.
        interstitialConfig = when (interTyp) {
            AdFormat.INTERSTITIAL -> {
                interstitialCache.getOrPut(ids) {
                    val interBuilder = InterstitialAdController(interIds)
                    interBuilder
                }
            }
            AdFormat.NATIVE_INTER -> {
                interstitialCache.getOrPut(ids) {
                    val nat = NativeAdController(NativeAdManager(interIds))
                    nat
                }
            }
        }

        // Checked again because the gate can change while the remote config is read; when ads are
        // off the loader's listener is told the load failed instead of preloading.
        if (!canShowAds.invoke()) {
            interstitialConfig?.listener?.onAdFailed()
        } else {
            interstitialConfig?.preload(context)
            // The floor interstitial is preloaded alongside, so showInterstitialNow can prefer it
            // when it holds an ad.
            FloorAds.getFloorInterstitial()?.preload(context)
        }
    }

    override fun setBannerListener(
        bannerIndex: Int,
        callback: AdEventData
    ) {
        // An out-of-range or -1 index is ignored silently.
        bannerViews.getOrNull(bannerIndex)?.cbStateChangeListener = callback
    }

    override fun refreshBanner(bannerIndex: Int) {
        if (!canShowAds.invoke()) return
        bannerViews.getOrNull(bannerIndex)?.requestAd(true)
    }

    override fun loadRewarded(activity: Activity, request: AdUnitConfig) {
        // In premiumFlag mode every request shares one test-unit cache entry regardless of its own
        // id.
        val adUnitId = if (AdsSdk.premiumFlag) {
            "ca-app-pub-3940256099942544/5224354917"
        } else {
            request.adUnitId
        }
        // Reuses the cached controller for this id, so a second load for the same unit loads into
        // the existing controller.
        rewardedAd = rewardedCache.getOrPut(adUnitId) { RewardedAdController(adUnitId) }
        val baseContext = activity.baseContext
        rewardedAd?.load(baseContext)
    }

    override fun addNativeAd(rootView: View, req: NativeRequest): Int {
        if (!canShowAds.invoke()) return -1
        val limit = AdsSdk.statsTracker
        val max = limit.enable && (t_2.h +
                t_2.i +
                t_2.j +
                t_2.k) >= limit.clickThreshold
        if (max) return -1
        // Index of the view about to be added; the returned handle.
        val bannerIndex = getNativeViews().size
        val adx = req.adId
        val defaultConfig = "native_config_default"
        // Unlike addBanner, the remote key is fixed, so one remote value overrides the ids of
        // every native request.
        val remote: NativeRemoteConfig? = try {
            val json = FirebaseRemoteConfig.getInstance().getString(defaultConfig)
            if (!json.isBlank()) {
                JsonHelper.gson.fromJson(json, object : TypeToken<NativeRemoteConfig>() {})
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
        val usedAds = remote?.admobIds?.let { AdIdList(it) } ?: adx
        // The first element is the cache key built from the unmodified ids, the second the list
        // actually loaded; see buildAdUnitIds.
        val (adId, dynamicAdIds) = FloorAds.buildAdUnitIds(usedAds)

        // Views with the same ids share one NativeAdManager from nativeAdCache.
        val inflater = nativeAdCache.getOrPut(
            adId
        ) {
            NativeAdManager(
                dynamicAdIds
            )
        }
        val nativeAds = NativeAdsView(
            rootView.context, dynamicAdIds,
            req.adType, req.layout, FloorAds.getFloorNative(), inflater, req.showPlaceholder
        )
        val fill =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        (rootView as ViewGroup)
            .addView(nativeAds, fill)
        getNativeViews().add(nativeAds)
        if (canShowAds.invoke()) {
            // Only the view just added is loaded; earlier views keep their own state.
            getNativeViews().getOrNull(bannerIndex)?.loadAd()
        }

        // Attaches the whole list after each add, as addBanner does with observeBanners.
        nativeController.attach(getNativeViews())

        return bannerIndex
    }

    override fun removeBanner() {
        // Only the first banner is removed, and removeAllViews also clears every other child of
        // its parent. The remaining banners move down one index, so handles returned earlier now
        // point to different views.
        val view = bannerViews.getOrNull(0) ?: return
        val container = view.parent as? ViewGroup ?: return
        container.removeAllViews(); bannerViews.remove(view)
    }

    override fun setNativeListener(nativeIndex: Int, listener: AdEventInfo) {
        getNativeViews().getOrNull(nativeIndex)?.adClickedListener = listener
    }

    override fun showInterstitial(
        activity: Activity,
        ensureLoaded: Boolean,
        listener: AdCallback?
    ) {

        val config = interstitialAd
        val holder = interstitialConfig
        // With ads off or no init yet, the callback gets an immediate dismiss so callers never
        // wait.
        if (!canShowAds.invoke() || config == null || holder == null) {
            listener?.onAdDismissed(); return
        }

        // another full-screen ad is on screen; while an app-open ad shows, the callback is kept for later
        if (AdCounters.fullScreenAdsShowing > 0 || AdCounters.rewardedAdsShowing > 0 || AdCounters.openAdsShowing > 0) {
            // While an app-open ad shows, the callback is stored in AdCounters.pendingCallback
            // instead of being called, replacing any callback stored before.
            if (AdCounters.openAdsShowing > 0) {
                AdCounters.pendingCallback = listener
                return
            }
            listener?.onAdDismissed(); return
        }

        // Showing from a stopped screen is refused with a dismiss.
        if (!lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listener?.onAdDismissed(); return
        }

        t_2.g += 1
        // The loading dialog path needs ensureLoaded, no spam block, the t_2 sum below the
        // threshold and a cached ad in the main loader; failing any of these goes straight to
        // showInterstitialNow.
        if (ensureLoaded && !holder.isSpamBlocked(config, adRequestConfig) && !(AdsSdk.statsTracker.let { c ->
                c.enable && (t_2.h +
                        t_2.i +
                        t_2.j +
                        t_2.k) >= c.clickThreshold
            }) && holder.hasCachedAd) {
            // A null monitor, or a null connected value, counts as connected here.
            if (networkMonitor?.connected != false) {
                AdCounters.loadingDialogShown = true
                val dialog = AdLoadingDialog(activity)
                dialog.show()
                // The ad shows after 500 ms through ShowInterstitialTask; onDestroy removes the
                // task if it has not run yet.
                mainHandler.postDelayed(
                    ShowInterstitialTask(dialog, this, listener, activity, holder, config),
                    500L
                )
                return
            }
        }
        // Runs its own lifecycle and guard checks, so reaching it does not mean an ad is shown.
        showInterstitialNow(this, listener, activity, holder, config)
    }

    override fun isInterstitialReady(): Boolean {
        val holder = interstitialConfig ?: return false
        val config = interstitialAd ?: return false
        val max = AdsSdk.statsTracker.let { c ->
            c.enable && (t_2.h +
                    t_2.i +
                    t_2.j +
                    t_2.k) >= c.clickThreshold
        }
        val limitedBySpam = holder.isSpamBlocked(config, adRequestConfig)
        t_2.g = t_2.g + 1 - 1

        // Ready when either the main loader or the floor interstitial holds an ad, the spam check
        // passes and the t_2 sum is under the threshold.
        return canShowAds.invoke() &&
                (holder.hasCachedAd || FloorAds.getFloorInterstitial()?.hasCachedAd == true) &&
                !limitedBySpam && !max
    }

    override fun isRewardedReady(): Boolean {
        // False when loadRewarded has never run.
        return rewardedAd?.isAdAvailable ?: false
    }

    override fun showRewarded(activity: Activity, callback: RewardCallback) {
        // Returns without calling the callback when the screen is not started, unlike
        // showInterstitial, which dismisses.
        if (!lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val holder = rewardedAd ?: return

        if (holder.isAdAvailable) {
            // The listeners must be set before show is called so the callback, revenue listener
            // and content callback are in place when the ad opens.
            holder.loadCallback = callback
            val appContext = activity.applicationContext

            holder.rewardedAd?.setOnPaidEventListener(AdRevenueListener(appContext))

            holder.rewardedAd?.setFullScreenContentCallback(RewardedCallback(holder, activity))

            // max with 0 keeps the counter at or above zero.
            AdCounters.rewardedAdsShowing = max(0, AdCounters.rewardedAdsShowing + 1)
            holder.rewardedAd?.show(activity, RewardEarnedListener(holder))
        } else {
            AdAnalytics.log(activity, AdAnalytics.AdFormat.Rewarded, holder.adId, holder.rewardedAd != null)
            holder.load(activity)
        }
    }

    override fun removeNative() {
        // Same rule as removeBanner: only the first native view goes, its parent is cleared, and
        // later indices shift down one.
        val view = getNativeViews().getOrNull(0) ?: return
        val container = view.parent as? ViewGroup ?: return
        container.removeAllViews(); getNativeViews().remove(view)
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect the indices used above.
     */
    fun getBannerViews(): MutableList<BannerAdsView> {
        return bannerViews
    }

    fun getNativeViews(): MutableList<NativeAdsView> {
        return nativeViews
    }

    fun showAppOpen(activity: Activity, immediate: Boolean,
                    listener: AdCloseListener?) {
        val cfg = appOpenConfig
        // With ads off or no loadAppOpen yet, the listener is closed at once.
        if (!canShowAds.invoke() || cfg == null) {
            listener?.onAdClosed(); return
        }
        if (!lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listener?.onAdClosed(); return
        }

        // immediate skips AdShowGuard; otherwise the guard may close the listener and stop the
        // show.
        if (!immediate) {
            if (AdShowGuard.blockIfNeeded(activity, false, canShowAds) {
                    listener?.onAdClosed()
                }
            ) return
        }
        t_2.g += 1
        // A floor manager holding an ad wins and is shown with a fresh OpenAdConfig rather than
        // cfg; with no floor manager, or one without an ad, the main manager shows with cfg.
        FloorAds.getFloorAppOpen()?.let { mgr ->
            if (mgr.hasAd()) {
                FloorAds.getFloorAppOpen()
                    ?.show(activity, listener, OpenAdConfig(), adRequestConfig)
            } else {
                appOpenAd?.show(activity, listener, cfg, adRequestConfig)
            }
        } ?: appOpenAd?.show(activity, listener, cfg, adRequestConfig)
    }

    fun showInterstitialNow(
        owner: AdLoader,
        listener: AdCallback?,
        activity: Activity,
        holder: BaseAdController,
        config: AdConfig
    ) {
        // Takes its owner explicitly so ShowInterstitialTask can call it after the delay; the
        // lifecycle is checked again because the screen may have stopped during those 500 ms.
        if (!owner.lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listener?.onAdDismissed(); return
        }
        if (AdShowGuard.blockIfNeeded(activity, false, owner.canShowAds) {
                listener?.onAdDismissed()
            }
        ) return
        // A floor interstitial with a cached ad is shown with a fresh AdConfig; otherwise the main
        // loader shows with the init config.
        FloorAds.getFloorInterstitial()?.takeIf { it.hasCachedAd }
            ?.show2(activity, owner.lifeCycle, listener, AdConfig(), owner.adRequestConfig)
            ?: holder.show2(activity, owner.lifeCycle, listener, config, owner.adRequestConfig)
    }

    fun loadAppOpen(
        context: Context,
        data: OpenAdConfig
    ) {

        // Returns before storing data, so showAppOpen keeps seeing the previous config or none.
        if (!canShowAds.invoke()) return
        appOpenConfig = data

        val flow = data.adId

        val defaultIds = flow.ids
        // Cache key; in premiumFlag mode it stays the joined default ids, otherwise it is rebuilt
        // from the final ids below.
        var mainIds = defaultIds.joinToString("-")
        var flowIds = defaultIds
        val floorId = "app_open_config_default"
        val remote: AppOpenRemoteConfig? = try {
            val json = FirebaseRemoteConfig.getInstance().getString(floorId)
            if (!json.isBlank()) {
                JsonHelper.gson.fromJson(json, object : TypeToken<AppOpenRemoteConfig>() {})
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
        remote?.admobIds?.let {
            flowIds = it
        }

        if (!AdsSdk.premiumFlag) {
            mainIds = flowIds.joinToString("-")
        } else {
            // Test ids are built from data's own ids, so a remote override has no effect in
            // premiumFlag mode.
            flowIds = data.adId.ids.mapIndexed { idx, it -> if (idx == 0) "ca-app-pub-3940256099942544/9257395921" else "${it}_dummy" }
        }

        // The same key reuses one AppOpenAdManager across instances.
        appOpenAd = appOpenCache.getOrPut(mainIds) {
            AppOpenAdManager(flowIds)
        }
        if (canShowAds.invoke()) {
            appOpenAd?.load(context)
            FloorAds.getFloorAppOpen()?.load(context)
        }

    }

    fun canShowAppOpen(immediate: Boolean): Boolean {
        val mgr = appOpenAd ?: return false
        val cfg = appOpenConfig ?: return false
        val max = AdsSdk.statsTracker.let { c ->
            c.enable && (t_2.h +
                    t_2.i +
                    t_2.j +
                    t_2.k) >= c.clickThreshold
        }
        val limitedBySpam = mgr.isSpamBlocked(cfg, adRequestConfig)
        t_2.g = t_2.g + 1 - 1
        // Mirrors isInterstitialReady: either the main or the floor manager may supply the ad.
        return canShowAds.invoke() &&
                (mgr.hasAd() || FloorAds.getFloorAppOpen()?.hasAd() == true)
                && !limitedBySpam && !max
    }

    /**
     * Returns the floor manager's cached index first and the main manager's second; either is null
     * when its manager is absent, and both are null when ads are off.
     */
    fun getAppOpenFloorPrices(): Pair<Int?, Int?> {
        if (!canShowAds.invoke()) return Pair(null, null)
        val floorPrice =
            FloorAds.getFloorAppOpen()?.getCachedIndex()
        val basePrice = appOpenAd?.getCachedIndex()
        return Pair(floorPrice, basePrice)
    }

    /**
     * Same pairing as getAppOpenFloorPrices, for the floor and main interstitial loaders.
     */
    fun getInterstitialFloorPrices(): Pair<Int?, Int?> {
        if (!canShowAds.invoke()) return Pair(null, null)
        val floorPrice =
            FloorAds.getFloorInterstitial()?.getCachedIndex()
        val basePrice = interstitialConfig?.getCachedIndex()
        return Pair(floorPrice, basePrice)
    }

    /**
     * Clears only this instance's views, listeners and pending show task; cached loaders stay in
     * the companion maps for other instances.
     */
    override fun onDestroy() {
        bannerController.onDestroy()
        nativeController.onDestroy()
        bannerViews.clear()
        getNativeViews().clear()
        interstitialConfig?.clearListener()
        rewardedAd?.loadCallback = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * These maps outlive any one AdLoader, so loaders and their cached ads survive screen
     * recreation; the floor entries are looked up under fixed keys that nothing here puts in.
     */
    companion object FloorAds {
        val interstitialCache = ConcurrentHashMap<String, BaseAdController>()
        val rewardedCache = ConcurrentHashMap<String, RewardedAdController>()
        val appOpenCache = ConcurrentHashMap<String, AppOpenAdManager>()
        val nativeAdCache = ConcurrentHashMap<String, NativeAdManager>()

        fun getFloorAppOpen(): AppOpenAdManager? = appOpenCache["floor_app_open_key"]
        fun getFloorInterstitial(): BaseAdController? = interstitialCache["floor_interstitial_key"]
        fun getFloorNative(): NativeAdManager? = nativeAdCache["floor_native_key"]
        fun reloadExpiredAds(context: Context, enabled: Boolean) {
            // Consent counts as refused only when the helper exists and reports false; a null
            // helper lets reloads run.
            if (!enabled || !AdsSdk.adsEnabled) return
            if (AdsSdk.cmpHelper?.isConsentGiven == false) return

            // Each interstitial loader that is neither ready nor loading is preloaded again; the
            // analytics event is sent only when isAvailable is true, and a logging failure is
            // swallowed by runCatching.
            interstitialCache.values.forEach { holder ->
                if (!holder.isReady && !holder.isLoading) {
                    if (holder.isAvailable) {
                        val bundle = Bundle()
                        bundle.putString("format", "interstitial")
                        runCatching {
                            FirebaseAnalytics.getInstance(context.applicationContext)
                                .logEvent("sdk_reload_expired_ad", bundle)
                        }
                    }
                    holder.preload(context)
                }
            }
            // App-open and native loaders reload when idle and not every slot is available, and
            // log only when an expired ad is present.
            appOpenCache.values.forEach { holder ->
                if (!holder.isLoading() && !holder.getManager().allAvailable()) {
                    if (holder.getManager().hasExpiredAd()) {
                        val bundle = Bundle()
                        bundle.putString("format", "app_open")
                        runCatching {
                            FirebaseAnalytics.getInstance(context.applicationContext)
                                .logEvent("sdk_reload_expired_ad", bundle)
                        }
                    }
                    holder.load(context)
                }
            }
            nativeAdCache.values.forEach { holder ->
                if (!holder.isLoading() && !holder.getManager().allAvailable()) {
                    if (holder.getManager().hasExpiredAd()) {
                        val bundle = Bundle()
                        bundle.putString("format", "native")
                        runCatching {
                            FirebaseAnalytics.getInstance(context.applicationContext)
                                .logEvent("sdk_reload_expired_ad", bundle)
                        }
                    }
                    holder.preload(context, null, null)
                }
            }
        }

        /**
         * The key always comes from the unmodified ids, so with ids x, y and z the key is "x-y-z".
         * In premiumFlag mode the loaded list becomes x_dummy, y_dummy and the test unit, while
         * the key does not change.
         */
        fun buildAdUnitIds(ids: AdIdList): Pair<String, List<String>> {
            val unitIds = if (AdsSdk.premiumFlag) {
                // test mode: last unit becomes a public test native unit, the rest are disabled
                val lastIndex = ids.ids.size - 1
                ids.ids.mapIndexed { idx, it ->
                    if (idx == lastIndex) "ca-app-pub-3940256099942544/2247696110"
                    else "${it}_dummy"
                }
            } else {
                ids.ids
            }
            return ids.ids.joinToString("-") to unitIds
        }
    }

}
