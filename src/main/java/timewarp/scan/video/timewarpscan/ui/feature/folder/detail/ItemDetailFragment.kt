/*
 * Shows one media item from the fragment arguments, plays it when it is a video, places banner,
 * native and interstitial ads, and deletes the item when a permission broadcast arrives.
 * onViewCreated reads the MediaItem under "extrasTransitionData" into ItemDetailViewModel. The
 * lifecycle callbacks and grantUriPermission read its transitionData, and its transitionState
 * feeds PreviewBinder. The player is created lazily and the lifecycle callbacks touch it only for
 * VIDEO items, with resumePending carrying a pause from onPause to onResume. Button clicks go to
 * listener classes that receive this fragment, and a local broadcast receiver turns grant actions
 * into a delete request.
 */
package timewarp.scan.video.timewarpscan.ui.feature.folder.detail

import app.splash.AdStyle
import adunits.DetailAdUnits as AdUnitIds
import adrequest.BannerRequest
import adconfig.AdConfig as InterstitialAdRequest
import adrequest.NativeRequest
import app.splash.AdManager as AdHelper
import app.splash.AdFormat as AdsType
import app.sticker5.AdTypeConfigResolver
import app.sticker5.AdTypeSecondaryConfigResolver
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.view.ActionMode
import androidx.core.net.toUri
import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dialog2.BaseFragment
import app.dialog2.ProgressDialog
import app.purchase.PurchaseManager as PremiumState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import app.common.flow.collectNotNull
import app.common.flow.resultFlow as requestFlow
import kotlinx.android.synthetic.main.fragment_item_detail.*
import list.adapter.ActionModeCallback
import app.media.MediaItem
import app.media.MediaType
import navigation.navigateBack
import detail.deleteUriCoroutine
import detail.VideoPlayerHolder
import detail.AdOrientationClickListener
import detail.BannerVisibilityListener
import detail.MoreOptionsClickListener
import detail.OpenFileClickListener
import detail.PlaybackClickListener
import detail.PreviewBinder
import detail.SpeedPanelClickListener
import app.ads.dialog.ClickHandler
import remoteconfig.RemoteFlags
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity

/**
 * Also acts as an ActionModeListener: create, prepare and item clicks all return true without
 * other work, and a selection change puts the count in the title.
 */
class ItemDetailFragment : BaseFragment(R.layout.fragment_item_detail), ActionModeCallback.ActionModeListener {
    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /** The view of [id] in this screen (what the synthetic accessors look up). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Scoped to this fragment's own viewModelStore, so the state lives with the fragment rather
     * than with the activity.
     */
    private val viewModelLazy = createViewModelLazy(ItemDetailViewModel::class, { viewModelStore })
    val itemViewModel by viewModelLazy
    /**
     * Built on first access, which needs an attached context. PlayerListener is added once, at
     * creation, so the listener is never added twice.
     */
    private val playerLazy = lazy {
        VideoPlayerHolder(requireContext()).apply {
            addListener(PlayerListener(this@ItemDetailFragment))
        }
    }
    val playerController by playerLazy
    private val permissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action returns early. The write and delete grants both start the
            // delete with triggerEditAction false. Any other action, including
            // ACTION_CANCEL_PERMISSION, shows a permission error toast.
            when (intent?.action ?: return) {
                "ACTION_GRANT_WRITE_PERMISSION",
                -> grantUriPermission(false)
                "ACTION_GRANT_DELETE_PERMISSION" -> grantUriPermission(false)
                else -> {
                    Toast.makeText(requireContext(), R.string.error_permission, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Banner and native ads use the primary network config and are released in onDestroyView,
     * together with the views they fill. Ads are skipped once premium is purchased.
     */
    private val bannerAdHelper = AdHelper(
        canShowAds = { !PremiumState.isPremiumPurchased },
        adNetworkType = AdTypeConfigResolver().run(),
        lifecycle = lifecycle,
    )

    /**
     * Interstitials use the secondary network config and live until onDestroy, across view
     * recreation.
     */
    @JvmField val interstitialAdHelper = AdHelper(
        canShowAds = { !PremiumState.isPremiumPurchased },
        adNetworkType = AdTypeSecondaryConfigResolver().run(),
        lifecycle = lifecycle,
    )

    val editUriLauncher = registerForActivityResult(StartActivityForResult()) {

    }

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu) = true

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu) = true

    override fun onActionItemClicked(actionMode: ActionMode, item: MenuItem) = true

    override fun onSelectionChanged(actionMode: ActionMode?, selectionCount: Int) {
        // With a null action mode nothing is set.
        actionMode?.title = selectionCount.toString()
    }

    override fun onDestroyActionMode(actionMode: ActionMode) {

    }

    override fun onDestroy() {
        // Unregisters in onDestroy; onViewCreated unregisters before it registers again.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(permissionReceiver)
        // Checking for VIDEO first keeps the lazy from creating a player only to release it. A
        // failing release is printed and destruction continues.
        if (itemViewModel.transitionData?.type == MediaType.VIDEO) {
            try {
                 playerController.getPlayer().release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        interstitialAdHelper.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bannerAdHelper.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only a video that is actually playing is paused and flagged. A video already paused
        // stays paused after resume.
        if (itemViewModel.transitionData?.type == MediaType.VIDEO) {
            val player = playerController.getPlayer()
            // Pause a running video and remember to continue it in onResume
            if (player.isPlaying) {
                itemViewModel.resumePending = true
                playerController.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only by onPause. restart(false, false) continues the video, and clearing
        // the flag makes a later resume without a pause do nothing.
        if (itemViewModel.resumePending) {
            playerController.restart(false, false)
            itemViewModel.resumePending = false
        }
        context?.run {
            // Logged on every resume, so coming back from another screen counts as another screen
            // view.
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "ItemDetailFragment")
                param(FirebaseAnalytics.Param.SCREEN_CLASS, "ItemDetailFragment")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags on gives a collapsible banner in llTopAdView plus a native ad, with
        // BannerVisibilityListener on the banner. With use_collapsible on alone there is only the
        // banner. With use_collapsible off there is only the native ad.
        if (RemoteFlags.isEnabled("use_collapsible")) {
            val request = BannerRequest().apply {
                config = AdUnitIds.collapsibleBanner
                bannerType = 3
                hostActivity = this@ItemDetailFragment.activity
                configKey = "collapsible_config"
            }
            val holder = bannerAdHelper.addBanner(llTopAdView, request)
            if (RemoteFlags.isEnabled("more_ad_with_collapsible")) {
                bannerAdHelper.setBannerListener(holder, BannerVisibilityListener(this))
                val nativeRequest = NativeRequest().apply {
                    adId = AdUnitIds.nativeBanner
                    adType = 7
                    layout = AdStyle.DEFAULT
                }
                bannerAdHelper.addNativeAd(llBannerMainNative, nativeRequest)
            }
        } else {
            val nativeRequest = NativeRequest().apply {
                adId = AdUnitIds.nativeBanner
                adType = 7
                layout = AdStyle.DEFAULT
            }
            bannerAdHelper.addNativeAd(llBannerMainNative, nativeRequest)
        }
        // Skipped when no activity is attached. use_native_inter selects NATIVE_INTER over
        // INTERSTITIAL.
        activity?.let {
            interstitialAdHelper.init(it, InterstitialAdRequest().apply {
                adUnits = AdUnitIds.interstitial
                format = if (RemoteFlags.isEnabled("use_native_inter")) AdsType.NATIVE_INTER else AdsType.INTERSTITIAL
            })
        }
        toolbar.setNavigationOnClickListener(MoreOptionsClickListener(this, 0))
        buttonRename.setOnClickListener(SpeedPanelClickListener(this, 0))
        buttonShare.setOnClickListener(OpenFileClickListener(this))
        buttonDelete.setOnClickListener(ClickHandler(this, 1))
        cardDetail.setOnClickListener(PlaybackClickListener(this, 0))
        buttonEdit.setOnClickListener(AdOrientationClickListener(this, 0))

        // The collection starts before the arguments are written below, so the item set there
        // reaches PreviewBinder through the flow.
        collectNotNull(itemViewModel.transitionState, PreviewBinder(this))

        LocalBroadcastManager.getInstance(requireContext()).apply {
            val filter = IntentFilter().apply {
                addAction("ACTION_GRANT_WRITE_PERMISSION")
                addAction("ACTION_GRANT_DELETE_PERMISSION")
                addAction("ACTION_CANCEL_PERMISSION")
            }
            // onViewCreated can run more than once before onDestroy, so unregistering first stops
            // the receiver from being registered twice.
            unregisterReceiver(permissionReceiver)
            registerReceiver(permissionReceiver, filter)
        }
        itemViewModel.apply {
            // Without arguments both fields keep their values. With arguments but no item under
            // the key, both become null.
            arguments?.let {
                val data = it.getParcelable<MediaItem>("extrasTransitionData")
                transitionData = data
                transitionState.value = data
            }
        }
    }

    /**
     * Returns at once when no item is loaded. The delete runs through requestFlow under
     * observeWithLoading. On success the screen navigates back. On error RequestEditUriActivity
     * opens for the item's uri, but only when triggerEditAction is true. The last lambda shows a
     * ProgressDialog while loading and releases it afterwards.
     */
    fun grantUriPermission(triggerEditAction: Boolean) {
        val item = itemViewModel.transitionData ?: return
        val context = requireContext()
        observeWithLoading(itemViewModel.requestFlow { deleteUriCoroutine(context, item) }, errorHandler = {
            if (triggerEditAction) {
                RequestEditUriActivity.launch(requireContext(), item.uri.toUri())
            }
        }, onSuccess = {
            navigateBack()
        }) {
            if (it) {
                // The dialog is created on the first load and reused by later calls.
                if (loadingHelper == null) loadingHelper = ProgressDialog()
                loadingHelper?.showOn(this)
            } else {
                loadingHelper?.release()
            }
        }
    }
}
