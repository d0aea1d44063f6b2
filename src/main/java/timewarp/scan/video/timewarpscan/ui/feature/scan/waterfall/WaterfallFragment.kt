/*
 * Runs a scan screen that records a photo or video through a recorder and hands the result to a
 * preview screen. onViewCreated sets up ads under remote flags, wires the buttons and seek bars to
 * listener objects that each receive this fragment, and subscribes to the scan state, scan events
 * and purchase updates. It then starts the camera, or first asks for permission. The
 * fragment-scoped ScanViewModel holds the capture settings, while the activity-scoped
 * PreviewViewModel carries the capture over to the preview screen. A view cache, the current
 * options panel, the recording timer job and the recorder are shared across methods, and the cache
 * is emptied whenever the view is torn down.
 */
package timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.b_2
import com.google.gson.internal.e_2
import app.waterfall.listeners.WaterfallRetryAction as BackPressedAction
import app.waterfall.listeners.WaterfallCameraInit as CameraStarter
import app.waterfall.listeners.DurationUpdater
import app.waterfall.listeners.LineSpeedSeekBarListener
import app.waterfall.listeners.PremiumStateObserver
import actions.RecordingFinishedAction
import app.waterfall.listeners.DurationUpdater as RecordingTimerAction
import actions.CaptureClickListener
import actions.OrientationClickListener
import app.waterfall.listeners.ShowDialogObserver
import app.waterfall.listeners.SpeedSeekBarListener
import app.waterfall.listeners.TopAdVisibilityListener
import app.waterfall.listeners.ShowDialogObserver as ScanEventObserver
import app.waterfall.listeners.WaterfallItemClickListener as ResolutionSelectedListener
import app.waterfall.listeners.WaterfallCameraInit
import app.waterfall.listeners.WaterfallItemClickListener
import app.waterfall.listeners.WaterfallPermissionHandler
import app.waterfall.listeners.WaterfallRetryAction
import app.waterfall.listeners.WaterfallStateObserver
import adapter2.ItemAdapter
import adunits.AdUnits as AdUnitIds
import adrequest.BannerRequest
import adconfig.AdConfig as InterstitialRequest
import adrequest.NativeRequest
import app.splash.AdCallback
import app.splash.AdFormat
import app.splash.AdManager
import app.sticker5.AdTypeConfigResolver
import app.sticker5.AdTypeSecondaryConfigResolver
import app.dialog2.BaseFragment
import app.dialog2.ConfirmDialog
import app.purchase.PurchaseManager
import brightness.BrightClickListener
import capture.PhotoCaptureTask
import direction.Orientation
import detail.SpeedPanelClickListener as LineSpeedClickListener
import detail.PlaybackClickListener as PlayClickListener
import dispatch.Timer10ClickListener
import flash.FlashClickListener
import listeners.TimerClickListener
import model.MediaType
import model.ScanState
import modes.ChangePhotoClickListener
import modes.ResolutionClickListener
import navigation.navigateBack
import navigation.setOnBackPressed
import app.common.flow.collectNotNull
import premium.PremiumClickListener
import previewjob.PreviewJob
import camera.WaterfallCameraHelper as Recorder
import remoteconfig.RemoteFlags
import navigation.navigateSafe
import app.listeners.ClickDispatcher as ChangeVideoClickListener
import timeformat.formatDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel
import kotlin.math.roundToInt

class WaterfallFragment : BaseFragment(R.layout.fragment_scan_waterfall) {

    /**
     * Nothing in this class assigns it, so every use goes through ?. and does nothing while it is
     * null.
     */
    @JvmField var recorder: Recorder? = null

    /**
     * The owner is the fragment itself, so this ViewModel lives and dies with this screen rather
     * than the activity.
     */
    private val scanViewModelDelegate by viewModels<ScanViewModel>(
        ownerProducer = { this }
    )

    /**
     * Scoped to the activity, so the preview destination can read the same instance and receive
     * the PreviewJob submitted in navigateToPreview.
     */
    private val previewViewModelDelegate by activityViewModels<PreviewViewModel>()

    /**
     * Bound to the fragment lifecycle, not the view lifecycle, and created with the fragment
     * instance; the canShowAds lambda reads the premium flag instead of capturing its value at
     * construction.
     */
    val bannerAdManager = AdManager(
        canShowAds = { !PurchaseManager.isPremiumPurchased },
        adNetworkType = AdTypeConfigResolver().run(),
        lifecycle = lifecycle
    )

    /**
     * A separate manager for the exit interstitial; it is only initialised in onViewCreated when
     * the extra_interstitial flag is on, and showExitConfirmDialog checks the same flag before
     * using it.
     */
    val interstitialAdManager = AdManager(
        canShowAds = { !PurchaseManager.isPremiumPurchased },
        adNetworkType = AdTypeSecondaryConfigResolver().run(),
        lifecycle = lifecycle
    )

    /**
     * Used to run the photo task and the recording-finished action on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Tracks which options panel is currently shown; onViewCreated sets it to llMoreOption, and
     * toggleMoreOption compares ids against it.
     */
    var moreOptionView: View? = null
    /**
     * The running duration ticker for a video capture, kept so the next capture can cancel it
     * first.
     */
    var captureJob: Job? = null
    /**
     * Maps view ids to views found in the current view hierarchy; it must be emptied when that
     * hierarchy is destroyed.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onResume() {
        super.onResume()
        // Returns without logging when the fragment is not attached to a context.
        val context = context ?: return
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.logEvent(
            "screen_view",
            Bundle().apply {
                putString("screen_name", "WaterfallScanFragment")
                putString("screen_class", "WaterfallScanFragment")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ad layout depends on remote flags: with use_collapsible, a collapsible banner goes into
        // the bottom slot, plus a top native ad when more_ad_with_collapsible is also on;
        // otherwise a native ad fills the bottom slot.
        if (RemoteFlags.isEnabled("banner_ads_in_scan")) {
            if (RemoteFlags.isEnabled("use_collapsible")) {
                val bannerRoot = findViewCached<LinearLayout>(R.id.llBannerMainAdView)
                val bannerRequest = BannerRequest().apply {
                    bannerType = 4
                    hostActivity = activity
                    config = AdUnitIds.collapsibleBanner
                    configKey = "collapsible_editor_config"
                }
                val bannerToken = bannerAdManager.addBanner(bannerRoot, bannerRequest)
                if (RemoteFlags.isEnabled("more_ad_with_collapsible")) {
                    // The listener is attached to the banner just added, identified by the token
                    // that addBanner returned.
                    bannerAdManager.setBannerListener(bannerToken, TopAdVisibilityListener(this))
                    val topNativeRoot = findViewCached<LinearLayout>(R.id.llTopAdView)
                    val topNativeRequest = NativeRequest().apply {
                        adType = 1
                        adId = AdUnitIds.nativeMain
                    }
                    bannerAdManager.addNativeAd(
                        topNativeRoot,
                        topNativeRequest
                    )
                }
            } else {
                val bottomNativeRoot = findViewCached<LinearLayout>(R.id.llBannerMainNative)
                val bottomNativeRequest = NativeRequest().apply {
                    adType = 1
                    adId = AdUnitIds.nativeMain
                }
                bannerAdManager.addNativeAd(
                    bottomNativeRoot,
                    bottomNativeRequest
                )
            }
        }
        
        // The interstitial format is fixed here from use_native_inter, and showExitConfirmDialog
        // reads the same flag when showing the ad.
        if (RemoteFlags.isEnabled("extra_interstitial")) {
            val activity = activity
            // Skipped when the fragment has no activity, which leaves the interstitial manager
            // uninitialised.
            if (activity != null) {
                val config = InterstitialRequest().apply {
                    format = if (RemoteFlags.isEnabled("use_native_inter")) {
                        AdFormat.NATIVE_INTER
                    } else {
                        AdFormat.INTERSTITIAL
                    }
                }
                interstitialAdManager.init(activity, config)
            }
        }

        findViewCached<MaterialButton>(R.id.buttonCapture).setOnClickListener(
            CaptureClickListener(this, 1)
        )

        findViewCached<TextView>(R.id.tvHorizontal).setOnClickListener(
            OrientationClickListener(this, 0)
        )
        findViewCached<TextView>(R.id.tvVertical).setOnClickListener(
            OrientationClickListener(this, 1)
        )

        findViewCached<MaterialButton>(R.id.buttonChangePhoto).setOnClickListener(
            ChangePhotoClickListener(this, 1)
        )
        findViewCached<MaterialButton>(R.id.buttonChangeVideo).setOnClickListener(
            ChangeVideoClickListener(this, 1)
        )

        findViewCached<MaterialButton>(R.id.buttonResolution).setOnClickListener(
            ResolutionClickListener(this, 1)
        )

        findViewCached<MaterialButton>(R.id.buttonSwCamera).setOnClickListener(
            { WaterfallCameraInit(this)() }
        )
        findViewCached<MaterialButton>(R.id.buttonFlash).setOnClickListener(
            FlashClickListener(this, 1)
        )

        findViewCached<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(
            { WaterfallRetryAction(this)() }
        )

        setOnBackPressed(this, BackPressedAction(this))

        findViewCached<MaterialButton>(R.id.buttonBright).setOnClickListener(
            BrightClickListener(this, 1)
        )
        findViewCached<SeekBar>(R.id.skBright).setOnSeekBarChangeListener(
            SpeedSeekBarListener(this)
        )

        findViewCached<MaterialButton>(R.id.buttonTimer).setOnClickListener(
            TimerClickListener(this, 1)
        )
        findViewCached<MaterialButton>(R.id.buttonTimer3).setOnClickListener(
            Timer10ClickListener(this, 3)
        )
        findViewCached<MaterialButton>(R.id.buttonTimer5).setOnClickListener(
            Timer10ClickListener(this, 5)
        )
        findViewCached<MaterialButton>(R.id.buttonTimer10).setOnClickListener(
            Timer10ClickListener(this, 10)
        )

        findViewCached<MaterialButton>(R.id.buttonLineSpeed).setOnClickListener(
            LineSpeedClickListener(this, 1)
        )
        findViewCached<SeekBar>(R.id.skLineSpeed).setOnSeekBarChangeListener(
            LineSpeedSeekBarListener(this)
        )

        // Returning true consumes every touch on the control panel, so taps on its empty areas do
        // not reach the views underneath.
        findViewCached<ConstraintLayout>(R.id.layoutControl).setOnTouchListener(
            { _, _ -> true }
        )

        findViewCached<MaterialButton>(R.id.buttonPremium).setOnClickListener(
            PremiumClickListener(this, 2)
        )

        findViewCached<MaterialButton>(R.id.buttonPlay).setOnClickListener(
            PlayClickListener(this, 1)
        )

        observe(scanViewModelDelegate.scanState, WaterfallStateObserver(this)::observe)
        // The purchase observer is only registered when the user is not premium at the time the
        // view is created.
        if (!PurchaseManager.isPremiumPurchased) {
            observe(PurchaseManager.purchasedSkus, PremiumStateObserver(this)::observe)
        }
        collectNotNull(scanViewModelDelegate.scanEvent, ScanEventObserver(this))

        // These run after the listeners and observers are in place, so the buttons reflect the
        // ViewModel's current mode and direction from the first frame.
        updateCaptureButtons()
        updateOrientationSelection()
        if (!PurchaseManager.isPremiumPurchased) {
            b_2.i(findViewCached<MaterialButton>(R.id.buttonPremium), false)
        }
        moreOptionView = findViewCached<LinearLayout>(R.id.llMoreOption)
        // lineSpeed is divided by 1000 and rounded; for example, 2500 becomes 2.5 and roundToInt
        // gives 3, which fills the format_timer string.
        findViewCached<TextView>(R.id.tvLineSpeedValue).text = getString(
            R.string.format_timer,
            (scanViewModelDelegate.lineSpeed / 1000f).roundToInt()
        )
        // The line speed button is given a click listener above, but it is hidden here, so that
        // path is unreachable from this view.
        findViewCached<MaterialButton>(R.id.buttonLineSpeed).visibility = View.GONE

        // The adapter gets its own mutable copy of the resolution list.
        findViewCached<RecyclerView>(R.id.recyclerViewResolution).adapter =
            ItemAdapter(
                scanViewModelDelegate.getResolutions().toMutableList(),
                1
            ).apply {
                setItemLongClickListener(ResolutionSelectedListener(this@WaterfallFragment))
                // The current resolution's position in RESOLUTIONS is preselected; indexOf returns
                // -1 when the resolution is not in that list.
                toggleSelection(ScanViewModel.RESOLUTIONS.indexOf(scanViewModelDelegate.resolution))
            }

        val startCamera = CameraStarter(this)
        // Without permission, the consent dialog's handler takes over, and the camera starter
        // created above is not invoked here.
        if (!PermissionActivity.hasPermission(this)) {
            val cameraConsentDialog = ConfirmDialog.Builder(requireContext()).apply {
                setTitle(R.string.request_permission)
                setMessage(R.string.request_permission_message)
                listener = WaterfallPermissionHandler(this@WaterfallFragment)
                setConfirmText(R.string.allow)
            }.build()
            cameraConsentDialog.showOnce(childFragmentManager)
        } else {
            startCamera.invoke()
        }
    }

    /**
     * Keeps the resolution button's selected state in step with whether the resolution panel is
     * being shown, and passes animatedView through unchanged.
     */
    fun setResolutionVisible(
        visible: Boolean,
        animatedView: Boolean
    ) {
        findViewCached<LinearLayout>(R.id.llResolution).apply {
            if (visible) {
                b_2.i(this, animatedView)
                findViewCached<MaterialButton>(R.id.buttonResolution).isSelected = true
            } else {
                b_2.d(this, animatedView)
                findViewCached<MaterialButton>(R.id.buttonResolution).isSelected = false
            }
        }
    }

    fun startCapture() {
        // The state becomes SCANNING before either branch runs, so observers of scanState react
        // even if the recorder is null.
        scanViewModelDelegate.scanState.value = ScanState.SCANNING
        when (scanViewModelDelegate.captureMode) {
            // Posted rather than run directly, so the photo task runs on the main looper after the
            // current message finishes.
            MediaType.PHOTO -> mainHandler.post(PhotoCaptureTask(this, 1))

            MediaType.VIDEO -> {
                // Cancelling any earlier ticker prevents two timers from writing to tvDuration at
                // once.
                captureJob?.cancel()
                findViewCached<TextView>(R.id.tvDuration).text = formatDuration(0L)
                b_2.i(findViewCached<TextView>(R.id.tvDuration), false)
                // Ticks every second while recording to update the duration label
                captureJob = e_2.c(0L, 1000L, RecordingTimerAction(this))
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                // The chosen direction and line speed, as the photo task sets them.
                recorder?.direction = scanViewModelDelegate.scanDirection.value
                // The recorder's direction and line duration are set before startRecording, so the
                // recording uses the values the ViewModel holds at this moment.
                recorder?.lineDuration = scanViewModelDelegate.lineSpeed.toLong()
                recorder?.startRecording(scanViewModelDelegate.getOutputFile()) {
                    // Whichever thread the recorder invokes this callback on, posting to
                    // mainHandler moves the finish action onto the main thread.
                    mainHandler.post(RecordingFinishedAction(this))
                }
            }
        }
    }

    /**
     * Photo mode also clears the capture button's activated state, while video mode leaves it as
     * it is; the two change buttons get opposite calls in each mode.
     */
    fun updateCaptureButtons() {
        when (scanViewModelDelegate.captureMode) {
            MediaType.PHOTO -> {
                findViewCached<MaterialButton>(R.id.buttonSelectedType).setText(R.string.photo)
                findViewCached<MaterialButton>(R.id.buttonCapture).isActivated = false
                findViewCached<MaterialButton>(R.id.buttonCapture).setIconResource(R.drawable.ic_capture_camera)
                b_2.d(findViewCached<MaterialButton>(R.id.buttonChangePhoto), false)
                b_2.i(findViewCached<MaterialButton>(R.id.buttonChangeVideo), false)
            }

            MediaType.VIDEO -> {
                findViewCached<MaterialButton>(R.id.buttonSelectedType).setText(R.string.video)
                findViewCached<MaterialButton>(R.id.buttonCapture).setIconResource(R.drawable.ic_capture_video)
                b_2.i(findViewCached<MaterialButton>(R.id.buttonChangePhoto), false)
                b_2.d(findViewCached<MaterialButton>(R.id.buttonChangeVideo), false)
            }
        }
    }

    /**
     * Exactly one of the two labels is selected as long as scanDirection is one of these two
     * values.
     */
    fun updateOrientationSelection() {
        findViewCached<TextView>(R.id.tvHorizontal).isSelected =
            scanViewModelDelegate.scanDirection == Orientation.HORIZONTAL
        findViewCached<TextView>(R.id.tvVertical).isSelected =
            scanViewModelDelegate.scanDirection == Orientation.VERTICAL
    }

    /**
     * Selecting the panel that is already current does nothing. Moving to any other panel animates
     * llMoreOption out and the new view in. Moving back to llMoreOption animates the previous
     * panel out and llMoreOption in.
     */
    fun toggleMoreOption(view: View) {
        if (moreOptionView?.id == view.id) {
            return
        }
        val oldView = moreOptionView
        // The field is updated before the animations start, so a second call during the animation
        // already sees the new panel.
        moreOptionView = view
        if (view.id != R.id.llMoreOption) {
            animateView(
                findViewCached<LinearLayout>(R.id.llMoreOption),
                R.anim.hide_to_right,
                null,
                {
                    b_2.d(findViewCached<LinearLayout>(R.id.llMoreOption), false)
                }
            )
            animateView(
                view,
                R.anim.show_from_right,
                {
                    b_2.i(view, false)
                },
                null
            )
        } else {
            // oldView is only null if the field was cleared, since onViewCreated always seeds it.
            if (oldView != null) {
                animateView(
                    oldView,
                    R.anim.hide_to_right,
                    null,
                    {
                        b_2.d(oldView, false)
                    }
                )
            }
            animateView(
                findViewCached<LinearLayout>(R.id.llMoreOption),
                R.anim.show_from_right,
                {
                    b_2.i(findViewCached<LinearLayout>(R.id.llMoreOption), false)
                },
                null
            )
        }
    }

    fun showMoreOption() {
        val moreOption = findViewCached<LinearLayout>(R.id.llMoreOption)
        // Returns early when the panel is already visible; otherwise it goes through
        // toggleMoreOption, which itself returns when moreOptionView already has llMoreOption's
        // id.
        if (moreOption.visibility == View.VISIBLE) {
            return
        }
        toggleMoreOption(findViewCached<LinearLayout>(R.id.llMoreOption))
    }

    fun showExitConfirmDialog() {
        val confirmDialog = ConfirmDialog.Builder(requireContext()).apply {
            setTitle(R.string.confirm_title)
            setMessage(R.string.message_exit_scan)
            setConfirmText(R.string.sure_exit)
            listener = object : ConfirmDialog.Listener() {
                // With extra_interstitial on, navigation waits for onAdDismissed, and nothing
                // happens at all if the activity is gone; with the flag off, it navigates back
                // immediately.
                override fun onClose() {
                    if (RemoteFlags.isEnabled("extra_interstitial")) {
                        val activity = this@WaterfallFragment.activity ?: return
                        interstitialAdManager.showInterstitial(
                            activity,
                            !RemoteFlags.isEnabled("use_native_inter"),
                            object : AdCallback { override fun onAdDismissed() {
                            this@WaterfallFragment.navigateBack()
                        } }
                        )
                    } else {
                        this@WaterfallFragment.navigateBack()
                    }
                }
            }
        }.build()
        confirmDialog.showOnce(childFragmentManager)
    }

    fun navigateToPreview(capturedBitmap: Bitmap) {
        // Returns without submitting anything when the fragment is detached or has no activity.
        if (isDetached || activity == null) {
            return
        }

        beforeNavigate()
        // The job is submitted before navigating, so the preview screen can find it through the
        // shared activity ViewModel when it opens.
        previewViewModelDelegate.previewRequests.submit(
            PreviewJob(
                bitmap = capturedBitmap,
                file = scanViewModelDelegate.getOutputFile(),
                mediaType = scanViewModelDelegate.captureMode,
                orientation = scanViewModelDelegate.previewOrientation
            )
        )

        // Any exception from navigation is swallowed; the PreviewJob stays submitted even if the
        // screen does not change.
        runCatching {
            findNavController().navigateSafe(R.id.toPreview)
        }
    }

    fun setOrientation(orientation: Orientation) {
        // Choosing the current direction again is a no-op, so already captured lines are kept.
        if (scanViewModelDelegate.scanDirection == orientation) {
            return
        }
        scanViewModelDelegate.scanDirection = orientation
        recorder?.apply {
            direction = scanViewModelDelegate.scanDirection.value
            // Lines captured along the old direction are cleared once the recorder switches to the
            // new one.
            capturedLines.clear()
        }
        updateOrientationSelection()
    }

    /**
     * Dropping cached views makes the next findViewCached call look them up again in the current
     * hierarchy.
     */
    override fun clearStateCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack; without this, later
        // lookups would return views from the destroyed hierarchy.
        viewCache.clear()
    }

    // Looks the view up in the fragment's root once and caches it; null when the view is gone
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        // Only successful lookups are cached, so an id not found now is searched again on the next
        // call.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached as T
    }

    /**
     * Exposes the fragment-scoped ViewModel to code outside this class, which has no access to the
     * private delegate.
     */
    val scanViewModel: ScanViewModel
        get() = scanViewModelDelegate
}
