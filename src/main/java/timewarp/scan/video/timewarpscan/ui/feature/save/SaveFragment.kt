/*
 * Runs the screen shown after a capture is saved. In onViewCreated it places banner and native ads
 * according to remote flags, initializes adManager with the activity, and wires the buttons to
 * listener objects that read this fragment. It then copies the TransitionSaveData argument into
 * SaveViewModel, whose transitionData flow drives the source card and ResultStateBinder.
 * nativeAdController is released with the view and adManager with the fragment. It may also show a
 * rating dialog, and each resume logs a screen view to Firebase Analytics.
 */
package timewarp.scan.video.timewarpscan.ui.feature.save

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.sticker5.AdTypeConfigResolver
import app.sticker5.AdTypeSecondaryConfigResolver
import remoteconfig.RemoteFlags
import app.ui.HostEntryPoint
import app.splash.AdManager as AdController
import app.splash.AdEventData
import app.splash.AdFormat
import app.adunits.AdStyles
import adunits.AdUnits as AdUnitIds
import kotlinx.android.synthetic.main.fragment_save.*
import app.common.flow.collectNotNull
import app.dialog2.BaseFragment
import app.save.TransitionSaveData
import app.purchase.PurchaseManager
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel
import adconfig.AdConfig
import adrequest.BannerRequest
import adrequest.NativeRequest
import app.splash.AdStyle
import app.save.BannerVisibilityListener
import app.save.CaptureResultHandler
import app.save.FolderMenuItemListener
import app.save.FragmentClickListener
import app.save.InterstitialClickListener
import app.save.ResultStateBinder
import app.save.ShareClickListener
import app.ui.listeners.ViewClickListener

@AndroidEntryPoint
class SaveFragment : BaseFragment(R.layout.fragment_save) {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmField
        val INIT_FLAG = 0
    }

    /**
     * Receives a lambda that returns true only while no premium purchase exists, along with the
     * fragment lifecycle. It fills this layout's banner and native containers.
     */
    private val nativeAdController =
        AdController({ !PurchaseManager.isPremiumPurchased }, AdTypeConfigResolver().run(), lifecycle)

    private val saveViewModel: SaveViewModel by viewModels()
    /**
     * Built from the secondary config resolver and initialized with the activity and the splash ad
     * units in every onViewCreated.
     */
    @JvmField val adManager =
        AdController({ !PurchaseManager.isPremiumPurchased }, AdTypeSecondaryConfigResolver().run(), lifecycle)
    @JvmField val homeViewModel: Lazy<HomeViewModel> = activityViewModels()

    /** The result screen's view model, as its listeners read it. */
    val viewModel: SaveViewModel get() = saveViewModel

    /** A view of this screen's layout, null without a view. */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * Registered during initialization, because AndroidX requires result launchers to be
     * registered before the fragment is created. Results go to a CaptureResultHandler that holds
     * this fragment.
     */
    val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CaptureResultHandler(this)::onActivityResult)

    /**
     * adManager is released only here, so it outlives view re-creation for as long as the fragment
     * lives.
     */
    override fun onDestroy() {
        adManager.onDestroy()
        super.onDestroy()
    }

    /**
     * The banner and native ads sit in this view's containers, so their controller is released
     * together with the view.
     */
    override fun onDestroyView() {
        nativeAdController.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sử dụng FirebaseAnalytics để theo dõi sự kiện
        val ctx = context ?: return
        val firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "SaveFragment")
            // Tùy chỉnh lớp màn hình
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SaveFragment")
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With collapsible on, the top container gets a banner, and the native ad is added only if
        // a second flag is also on. Otherwise only the native ad is added, with type 9 or 10
        // chosen by a flag.
        if (RemoteFlags.isEnabled("use_collapsible")) {
            val llTopAdView = llTopAdViewSave
            val newAdViewConfig = BannerRequest().apply {
                config =
                    AdUnitIds.collapsibleBanner
                bannerType = 3
                hostActivity = getActivity()
                style = AdStyles.createDefaultColorScheme().build()
                configKey = "collapsible_config"
            }
            val bannerId =
                nativeAdController.addBanner(llTopAdView, newAdViewConfig)
            if (RemoteFlags.isEnabled("more_ad_with_collapsible")) {
                // The listener is bound to the banner through the id that addBanner returned.
                nativeAdController.setBannerListener(bannerId, BannerVisibilityListener(this))

                val llBannerNative = llBannerMainNative
                var newAdViewConfig =
                    NativeRequest().apply {
                        adId = AdUnitIds.nativeMain
                        adType = 7
                        layout = AdStyle.DEFAULT
                    }
                nativeAdController.addNativeAd(llBannerNative, newAdViewConfig)
            }
        } else {
            val llBannerNative = llBannerMainNative
            var newAdViewConfig =
                NativeRequest().apply {
                    adId = AdUnitIds.nativeMain
                    adType =
                        if (RemoteFlags.isEnabled("native_layout_not_reverse")) 9 else 10
                    layout = AdStyle.DEFAULT
                }
            nativeAdController.addNativeAd(llBannerNative, newAdViewConfig)
        }

        // Without an attached activity, adManager is not initialized in this pass.
        activity?.run {
            val config = AdConfig().apply {
                adUnits = AdUnitIds.splashAd
                format =
                    if (RemoteFlags.isEnabled("use_native_inter")) AdFormat.NATIVE_INTER else AdFormat.INTERSTITIAL
            }
            adManager.init(this, config)
        }

        toolbar.apply {
            setNavigationOnClickListener(FragmentClickListener(this@SaveFragment, 0))
            setOnMenuItemClickListener(FolderMenuItemListener(this@SaveFragment))
        }

        buttonScanMore.setOnClickListener {
            findNavController().popBackStack()
        }
        buttonShare.setOnClickListener(ShareClickListener(this))
        cardSource.setOnClickListener(ViewClickListener(this, 1))
        buttonEdit.setOnClickListener(InterstitialClickListener(this))

        // Shows the source card only when the received data carries a file uri.
        collectNotNull(saveViewModel.transitionData) { data ->
            cardSource.isVisible = data?.fileUri != null
        }
        collectNotNull(saveViewModel.transitionData, ResultStateBinder(this))

        // A missing argument leaves mediaUri and transitionData null, while mediaType keeps its
        // current value. The collectors above then receive whatever is assigned here.
        val mimeMedia = arguments?.getParcelable<TransitionSaveData>("extrasTransitionData")
        saveViewModel.mediaUri = mimeMedia?.fileUri
        mimeMedia?.typeScan?.also { saveViewModel.mediaType = it }
        saveViewModel.transitionData.value = mimeMedia

        saveViewModel.apply {
            // Once the user has rated, this return ends onViewCreated. Because this is the last
            // step, only the prompt is skipped.
            if (sharePref.getBoolean("pref_rated", false)) {
                return
            }
            // 24·60·60·1000 is 86,400,000 ms. If the prompt was last shown at time T, it appears
            // again only after T plus one day.
            if (System.currentTimeMillis() - sharePref.getLong("pref_last_show_rate") > 24 * 60 * 60 * 1000L) {
                val hostEntryPoint = HostEntryPoint()
                // A dialog already attached under this tag, for example one restored after
                // re-creation, is not shown a second time.
                if (childFragmentManager.findFragmentByTag(HostEntryPoint::class.java.name) == null) {
                    hostEntryPoint.show(childFragmentManager, HostEntryPoint::class.java.name)
                }
            }
        }
    }
}
