/*
 * Builds the home screen: it creates two ad managers that are gated on the user not having bought
 * premium, logs a screen view on each resume, and in onViewCreated sets up an interstitial,
 * optional banner and native ads, click listeners and a two-page pager. The view model is scoped
 * to the activity, so its sharePref and single-event streams are shared with any other fragment in
 * that activity that uses activityViewModels for HomeViewModel. Both managers are built with the
 * fragment's own lifecycle and are released in onDestroy. The scrollToPage extension moves the
 * pager by HomeTab ordinal.
 */
package timewarp.scan.video.timewarpscan.ui.feature.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.sticker5.AdTypeConfigResolver
import app.sticker5.AdTypeSecondaryConfigResolver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.dialog2.BaseFragment
import app.editor.observers2.FragmentResultObserver
import app.editor.observers2.NavVisibilityObserver
import app.purchase.PurchaseManager
import app.splash.AdManager as CanShowAdsReferenceB
import app.splash.AdFormat as InterstitialType
import app.splash.AdSize
import app.splash.AdStyle
import adunits.HomeAdUnits as AdUnitIds
import ads2.AdsFacade
import backpress.handleBackPressed
import remoteconfig.RemoteFlags
import com.google.firebase.analytics.FirebaseAnalytics
import home.BannerAdVisibilityListener
import home.HomePagerAdapter
import home.InitObservesCoroutine
import home.BackPressLambda
import home.FeatureResultRouter
import home.PageChangeCallback
import home.TrendingClickListener
import home.GalleryClickListener
import home.CameraClickListener
import tabs.TabChangeObserver
import helper.ViewCreatedHelper
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment
import timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingFragment
import adconfig.AdConfig
import adrequest.BannerRequest
import adrequest.NativeRequest

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    val viewModel by activityViewModels<HomeViewModel>()

    /**
     * Built during fragment construction, so it gets the fragment lifecycle rather than the view
     * lifecycle, and the premium check is passed as a function, not as a snapshot value.
     */
    val collapsibleAdManager =
        CanShowAdsReferenceB(NotPremiumCondition, AdTypeConfigResolver().run(), lifecycle)

    val interstitialAdManager =
        CanShowAdsReferenceB(NotPremiumSecondCondition, AdTypeSecondaryConfigResolver().run(), lifecycle)

    /**
     * AndroidX requires registerForActivityResult before the fragment is created, which is why
     * this is a property initializer; every result goes to FeatureResultRouter.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeatureResultRouter(this))

    override fun onDestroy() {
        // Both managers are torn down before super.onDestroy runs.
        interstitialAdManager.onDestroy()
        collapsibleAdManager.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Once the fragment is detached, context is null and no event is logged for that resume.
        context?.let {
            val analytics = FirebaseAnalytics.getInstance(it)
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HomeFragment")
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeFragment")
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Only runs while an activity is attached. The format comes from a remote flag:
            // use_native_inter on gives NATIVE_INTER, otherwise INTERSTITIAL.
            interstitialAdManager.init(
                it,
                AdConfig().apply {
                    adUnits = AdUnitIds.INTER_HOME
                    format = if (RemoteFlags.isEnabled("use_native_inter")) InterstitialType.NATIVE_INTER else InterstitialType.INTERSTITIAL
                }
            )
            with(viewModel) {
                // the flag is cleared after the first read, so only the first visit skips the ads
                val skipFirstShow = sharePref.getBoolean("pref_skip_home_first_show_ad", true)
                sharePref.putBoolean("pref_skip_home_first_show_ad", false)
                if (!skipFirstShow) {
                    // With use_collapsible on, a collapsible banner goes in llTopAdView, and a
                    // native ad is added in llBannerMainAdView only if more_ad_with_collapsible is
                    // also on. With it off, the only ad is a native ad in llBannerMainNative.
                    if (RemoteFlags.isEnabled("use_collapsible")) {
                        // The returned id is what lets the visibility listener below attach to
                        // this specific banner.
                        val id = collapsibleAdManager.addBanner(
                            requireView().findViewById(R.id.llTopAdView),
                            BannerRequest().apply {
                                config = AdUnitIds.COLLAPSIBLE_HOME
                                bannerType = 3
                                hostActivity = this@HomeFragment.activity
                                style = AdSize.DEFAULT
                                configKey = "collapsible_config"
                            }
                        )
                        if (RemoteFlags.isEnabled("more_ad_with_collapsible")) {
                            collapsibleAdManager.setBannerListener(id, BannerAdVisibilityListener(this@HomeFragment))
                            collapsibleAdManager.addNativeAd(
                                requireView().findViewById(R.id.llBannerMainAdView),
                                NativeRequest().apply {
                                    adId = AdUnitIds.NATIVE_HOME
                                    adType = 7
                                    layout = AdStyle.DEFAULT
                                }
                            )
                        }
                    } else {
                        collapsibleAdManager.addNativeAd(
                            requireView().findViewById(R.id.llBannerMainNative),
                            NativeRequest().apply {
                                adId = AdUnitIds.NATIVE_HOME
                                adType = 7
                                layout = AdStyle.DEFAULT
                            }
                        )
                    }
                }
            }
            // The preload runs whether or not the first-visit skip applied.
            activity?.let { current -> AdsFacade.loadAd(current, AdUnitIds.PRELOAD_HOME) }
        }
        handleBackPressed(this, BackPressLambda(this))
        //listeners
        requireView().findViewById<LinearLayout>(R.id.buttonTrending).setOnClickListener(TrendingClickListener(this, DEFAULT_INDEX))
        requireView().findViewById<LinearLayout>(R.id.buttonGallery).setOnClickListener(GalleryClickListener(this))
        requireView().findViewById<AppCompatImageView>(R.id.buttonCamera).setOnClickListener(CameraClickListener(this))
        //viewPager
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(PageChangeCallback(this))
        with(requireView().findViewById<ViewPager2>(R.id.viewPager)) {
            // Swiping is disabled, so the page only changes through setCurrentItem calls such as
            // scrollToPage.
            isUserInputEnabled = false
            // Position 0 is TrendingFragment and position 1 is FolderFragment. A new page must be
            // inserted at the position of its HomeTab entry.
            adapter = HomePagerAdapter(
                fm = this@HomeFragment,
                fragments = listOf<BaseFragment>(
                    TrendingFragment(),
                    FolderFragment()
                )
            )
        }
        //observe
        viewModel.adLoadedState.observe(viewLifecycleOwner, FragmentResultObserver(this, 2))
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again each time it is recreated.
        viewModel.adErrorState.observe(viewLifecycleOwner, NavVisibilityObserver(this, 1))
        viewModel.tabChangeState.observe(viewLifecycleOwner, TabChangeObserver(this, 2))
        // The purchase stream is only watched if premium was not already bought when the view was
        // created.
        if (!PurchaseManager.isPremiumPurchased) {
            observe(PurchaseManager.purchasedSkus, InitObservesCoroutine(this))
        }
        // Called last, after the pager, listeners and observers exist.
        ViewCreatedHelper.onViewCreated(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // the pager pages follow the order of HomeTab
        fun HomeFragment.scrollToPage(tab: HomeTab) {
            // With smooth scrolling, a tab whose ordinal is 1 animates to FolderFragment.
            requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.ordinal, true)
        }
    }


    //====CANSHOWADS====

    object NotPremiumCondition : () -> Boolean {
        /**
         * The purchase flag is read on every call, so a purchase made later makes this return
         * false from then on.
         */
        override fun invoke() = !PurchaseManager.isPremiumPurchased
    }


    /**
     * Performs the same check as NotPremiumCondition, but as a separate object given to the
     * interstitial manager.
     */
    object NotPremiumSecondCondition : () -> Boolean {
        override fun invoke() = !PurchaseManager.isPremiumPurchased
    }
}
