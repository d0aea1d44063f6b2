/*
 * Shows the trending clips in a pager. It reloads the trending list and passes it, paired with the
 * transition position from the navigation arguments, to TrendingLoadedCallback. Two ad managers
 * split the work: collapsibleAdManager fills the banner and native slots, and adManager holds the
 * exit interstitial. The tip and try buttons return to a scan or waterfall screen already in the
 * back stack. Failing that, they request permissions and show an ad whose follow-up,
 * ShowSuggestionAction, raises the suggestion event. Each suggestion event clears the stored
 * show-suggestion preference.
 */
package timewarp.scan.video.timewarpscan.ui.feature.trending.play

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import adconfig.AdConfig
import adrequest.BannerRequest
import adrequest.NativeRequest as NativeAdRequest
import app.splash.AdFormat
import app.splash.AdManager
import app.adunits.AdStyles
import app.splash.AdEventData
import app.splash.AdStyle
import app.sticker5.AdTypeConfigResolver
import app.sticker5.AdTypeSecondaryConfigResolver
import app.trending.play.TrendingLoadedCallback
import app.trending.play.TrendingPlayFragment
import adunits.TrendingAdUnits as AdUnitIds
import app.dialog2.BaseFragment
import ads2.AdsFacade
import extensions.resultFlow
import kotlinx.android.synthetic.main.fragment_detail_trending.*
import navigation.isInBackStack
import navigation.navigateBack
import app.save.FragmentClickListener
import observer.ObserverHelper
import app.purchase.PurchaseManager
import remoteconfig.RemoteFlags
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity

class DetailTrendingFragment : BaseFragment(R.layout.fragment_detail_trending) {

    /**
     * Public so ShowSuggestionAction can post to suggestionVisibility.
     */
    val viewModel by viewModels<DetailTrendingViewModel>()
    private val collapsibleAdManager = AdManager(
        { !PurchaseManager.isPremiumPurchased },
        AdTypeConfigResolver().run(), lifecycle
    )

    /**
     * Exposed as a plain field, unlike collapsibleAdManager, which stays private to this fragment.
     */
    @JvmField val adManager = AdManager(
        { !PurchaseManager.isPremiumPurchased },
        AdTypeSecondaryConfigResolver().run(), lifecycle
    )

    override fun onDestroy() {
        // Both managers are released before super.onDestroy runs.
        adManager.onDestroy()
        collapsibleAdManager.onDestroy()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when
            // there are no arguments at all; likewise getBoolean yields false, not the view
            // model's default of true.
            transitionPosition = arguments?.getInt("extrasTransitionData") ?: -1
            this.showAds = arguments?.getBoolean("extrasShowAds") ?: false
        }
        // Errors and loading states are ignored; on success the list is handed over as the pair
        // (transitionPosition, list).
        observeWithLoading(viewModel.run { resultFlow { trendingRepository.getTrendingList() } },
            errorHandler = {},
            onSuccess = {
                TrendingLoadedCallback(this)(viewModel.transitionPosition to it)
            },
            loadingHandler = {})
        // Keeps one neighbouring page on each side built.
        viewPager.offscreenPageLimit = 1

        llTip.setOnClickListener {
            NavigateToScan()
        }

        buttonBack.setOnClickListener(FragmentClickListener(this, 1))

        buttonTry.setOnClickListener {
            NavigateToScan()
        }

        // Each true event stores false under the show-suggestion preference.
        viewModel.suggestionVisibility.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewModel.hideSuggestion()
            }
        })

        loadInterstitialAd()
    }

    private fun loadCollapsibleAds() {
        // With the flag on, a collapsible banner goes in llBannerMainAdView, and with
        // "more_ad_with_collapsible" also on, a listener and a top native ad are added too; with
        // it off, only a native ad fills llBannerMainNative.
        if (RemoteFlags.isEnabled("use_collapsible")) {
            val bannerId = collapsibleAdManager.addBanner(
                llBannerMainAdView,
                BannerRequest().apply {
                    config = AdUnitIds.BANNER_COLLAPSIBLE
                    bannerType = 4
                    // Null when the fragment has no activity at that moment.
                    hostActivity = this@DetailTrendingFragment.activity
                    style = AdStyles.createDefaultColorScheme().build()
                    configKey = "collapsible_config"
                })
            if (RemoteFlags.isEnabled("more_ad_with_collapsible")) {
                // The banner's result, success or failure alike, raises the suggestion event,
                // which the observer turns into clearing the preference.
                collapsibleAdManager.setBannerListener(bannerId, object : AdEventData {
                    override fun onResult(success: Boolean) = viewModel.suggestionVisibility.setEventValue(true)
                })
                collapsibleAdManager.addNativeAd(llTopAdView, NativeAdRequest().apply {
                        adId = AdUnitIds.DETAIL_CONTENT_NATIVE_V2
                        adType = 1
                        layout = AdStyle.DEFAULT
                    })
            }
        } else {
            collapsibleAdManager.addNativeAd(llBannerMainNative, NativeAdRequest().apply {
                    adId = AdUnitIds.DETAIL_CONTENT_NATIVE_V2
                    adType = 7
                    layout = AdStyle.DEFAULT
                })
        }
    }

    /** Leaves the clip detail for the screen below it. */
    fun close() = navigateBack()

    /** Plays the clip of the page on screen (its pager page's player). */
    fun start() {
        (childFragmentManager.findFragmentByTag("f${viewPager.currentItem}") as? TrendingPlayFragment)
            ?.getPlayer()?.restart(false, true)
    }

    /**
     * With no activity, neither the interstitial nor any banner or native placement is loaded.
     */
    private fun loadInterstitialAd() {
        activity?.let {
            val request = AdConfig().apply {
                adUnits = AdUnitIds.EXIT
                format = if (RemoteFlags.isEnabled("use_native_inter")) AdFormat.NATIVE_INTER else AdFormat.INTERSTITIAL
            }
            adManager.init(it, request)
            // Placements load only after the interstitial is set up, inside the same activity
            // check.
            loadCollapsibleAds()
        }
    }

    private fun NavigateToScan() {
        // A detached fragment has no usable nav controller, so nothing is done.
        if (this@DetailTrendingFragment.isDetached) return
        // The scan screen is checked before the waterfall screen; any exception thrown while
        // checking or popping counts as not navigated and falls through to the permission path.
        val navigated = runCatching {
            if (findNavController().isInBackStack(R.id.scanFragment)) {
                viewModel.hideSuggestion()
                ObserverHelper.popBackTo(this, R.id.scanFragment)
                true
            } else if (findNavController().isInBackStack(R.id.waterfallFragment)) {
                viewModel.hideSuggestion()
                ObserverHelper.popBackTo(this, R.id.waterfallFragment)
                true
            } else false
        }.getOrDefault(false)

        // The callback shows an ad gated by InterstitialAdsCheck, then runs ShowSuggestionAction;
        // if the activity is gone by then, the lambda returns without an ad.
        if (!navigated) {
            PermissionActivity.requestAllPermissions(this, {
                AdsFacade.showAd(
                    activity ?: return@requestAllPermissions,
                    { InterstitialAdsCheck() },
                    ShowSuggestionAction(this))
            }, 2)
        }
    }

    /** The view with this id in the fragment's view (the lookup the Kotlin synthetic cache made). */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
