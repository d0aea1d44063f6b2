/*
 * Shows scan results as a selectable list, with a video/photo tab pair, a share/delete bar and a
 * loading/empty state view. Each tab click emits a TypeScan into folderViewModel.typeScanEvents.
 * The collector set up in onViewCreated highlights the matching tab and starts a scan whose items
 * fill selectionAdapter. A long press opens an action mode through selectionCallback; while it is
 * open, HomeViewModel's bottom bar flag is false and the tabs are disabled. Deleting starts
 * RequestEditUriActivity, and permissionReceiver runs folderViewModel.startDelete when the
 * matching local broadcast arrives.
 */
package timewarp.scan.video.timewarpscan.ui.feature.folder

import adapter.SelectableAdapter
import app.common.flow.ApiResult
import app.folder.tasks.RemoveSelectedHandler
import app.nativead.AdLoader
import app.splash.AdNetworkType as AdType
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BaseFragment
import app.folder.tasks.RetryClickHandler
import app.purchase.PurchaseManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import app.config.AdsTypeConfig
import app.common.flow.collectNotNull as collectFlow
import ui.items2.FolderItem as MediaItem
import ji.common.ui.StateNetworkView
import json.fromJson
import model.TypeScan
import list.adapter.ActionModeCallback
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel

class FolderFragment : BaseFragment(R.layout.fragment_folder), ActionModeCallback.ActionModeListener {

    companion object {
        /**
         * Runs the ViewModel's scan for typeScan through BaseFragment.observeResult and replaces
         * the adapter's items with the result, so each call rebuilds the list.
         */
        @JvmStatic
        fun startScan(fragment: FolderFragment, typeScan: TypeScan) {
            fragment.observeResult(fragment.folderViewModel.startScan(typeScan)) { items ->
                fragment.selectionAdapter.setItems(items)
            }
        }

        /**
         * Gives selected the main_color_2 tint with bold white text and unselected a white tint
         * with normal gray3 text, so exactly one of the two tabs looks active.
         */
        @JvmStatic
        fun highlightTabButtons(
            fragment: FolderFragment, selected: MaterialButton, unselected: MaterialButton
        ) {
            selected.isSelected = true
            selected.backgroundTintList = ContextCompat.getColorStateList(selected.context, R.color.main_color_2)
            selected.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
            selected.typeface = Typeface.create("", Typeface.BOLD)

            unselected.isSelected = false
            unselected.backgroundTintList = ContextCompat.getColorStateList(unselected.context, R.color.white)
            unselected.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray3))
            unselected.typeface = Typeface.create("", Typeface.NORMAL)
        }
    }

    /**
     * Holds views from the current view hierarchy, keyed by id; onDestroyView clears it so views
     * from a destroyed hierarchy are never handed out.
     */
    val viewCache = mutableMapOf<Int, View>()
    // region: ViewModel
    val folderViewModel: FolderViewModel by viewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    // endregion

    // region: SelectionControl
    val selectionAdapter by lazy {
        // Each listener is given the fragment and reaches back into selectionCallback and
        // getCachedView, so they must only fire while a view exists.
        SelectableAdapter<MediaItem>().apply {
            selectionMode = 2
            addOnItemClickListener(FolderItemClickListener(this@FolderFragment))
            addOnItemLongClickListener(FolderItemLongClickListener(this@FolderFragment))
            addOnItemCountChangedListener(FolderStateListener(this@FolderFragment))
        }
    }
    /**
     * Lazy because requireActivity needs an attached fragment; passing this as the listener routes
     * the action mode callbacks to the overrides below.
     */
    val selectionCallback by lazy {
        ActionModeCallback(requireActivity() as AppCompatActivity, selectionAdapter, this).apply {
            isActionModeEnabled = true
        }
    }
    // endregion

    val permissionReceiver = object : BroadcastReceiver() {

        // Unregistered in onDestroy, so broadcasts can still arrive while the fragment has no
        // view; the isVisible check below skips those.
        override fun onReceive(context: Context, receivedIntent: Intent?) {
            val intent = receivedIntent ?: return
            val action = intent.action ?: return
            // Only broadcasts carrying extrasId 1021, the same code the delete button passes to
            // RequestEditUriActivity, are handled here.
            if (isVisible && intent.getIntExtra("extrasId", -1) == 1021) {
                // The filter registers two actions, so the else branch handles
                // ACTION_CANCEL_PERMISSION and shows the permission error toast.
                when (action) {
                    "ACTION_GRANT_WRITES_PERMISSION" -> {
                        // Reads the selection at broadcast time, not at the delete click, so it
                        // reflects any change made in between.
                        val list = getSelectedUris()
                        if (list.isEmpty()) {
                            Toast.makeText(
                                requireContext(), R.string.error_action_empty_item, Toast.LENGTH_SHORT
                            ).show()
                        } else observeResult(
                            folderViewModel.startDelete(list, requireContext()),
                            onSuccess = { RemoveSelectedHandler(this@FolderFragment)((it as ApiResult.Success).data) },
                            errorHandler = { dismissLoading() }
                        )
                    }
                    else -> Toast.makeText(
                        requireContext(), R.string.error_permission, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Assigned once in init and released in onDestroy.
     */
    val adLoader: AdLoader

    init {
        // Ad
        val config = try {
            // A missing or malformed remote config string throws, and the catch turns that into a
            // null config.
            fromJson<AdsTypeConfig>(
                FirebaseRemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            null
        }
        // A null config or any value other than "applovin" gives ADMOB.
        val adType = when (config?.bannerAdsType) {
            "admob" -> AdType.ADMOB
            "applovin" -> AdType.APPLOVIN
            else -> AdType.ADMOB
        }
        // The lambda is checked by AdLoader and returns true only while no premium purchase
        // exists.
        adLoader = AdLoader({ !PurchaseManager.isPremiumPurchased }, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        getCachedView<MaterialToolbar>(R.id.toolbar)!!.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
            // Returns true for every item, so a click is always reported as handled even when it
            // is not menuSelectAll.
            setOnMenuItemClickListener { item ->
                when (item?.itemId) {
                    R.id.menuSelectAll -> {
                        selectionAdapter.selectAll()
                        selectionCallback.actionMode?.title =
                            getString(R.string.format_selected, selectionAdapter.getSelectedCount())
                    }
                }
                true
            }
        }

        getCachedView<RecyclerView>(R.id.recyclerView)!!.adapter = selectionAdapter

        // Controls
        getCachedView<LinearLayout>(R.id.buttonShare)!!.setOnClickListener {
            // An empty selection shows a toast instead of opening a chooser with no streams.
            val uris = getSelectedUris()
            if (uris.isEmpty()) {
                Toast.makeText(requireContext(), R.string.error_action_empty_item, Toast.LENGTH_SHORT).show()
            } else {
                // The read grant lets the receiving app open content URIs it could not open
                // otherwise.
                val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    .setType("*/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        getCachedView<LinearLayout>(R.id.buttonDelete)!!.setOnClickListener {
            // Nothing is deleted here; deletion starts only when permissionReceiver gets
            // ACTION_GRANT_WRITES_PERMISSION.
            RequestEditUriActivity.start(requireActivity(), getSelectedUris(), 1021)
        }
        // Both tab buttons only emit an event, so highlighting and scanning happen in one place,
        // the collector below.
        getCachedView<MaterialButton>(R.id.buttonVideo)!!.setOnClickListener {
            folderViewModel.typeScanEvents.tryEmit(TypeScan.CAMERA)
        }
        getCachedView<MaterialButton>(R.id.buttonPhoto)!!.setOnClickListener {
            folderViewModel.typeScanEvents.tryEmit(TypeScan.PHOTO)
        }
        getCachedView<StateNetworkView>(R.id.stateNetworkView)!!.onRetryClick = RetryClickHandler(this)

        // Observer
        collectFlow(folderViewModel.typeScanEvents) { typeScan: TypeScan ->
            val videoButton = getCachedView<MaterialButton>(R.id.buttonVideo)!!
            val photoButton = getCachedView<MaterialButton>(R.id.buttonPhoto)!!
            // The ViewModel emits CAMERA in its init and the flow replays one value, so on every
            // new view the last tab is highlighted and scanned again.
            if (typeScan == TypeScan.PHOTO) highlightTabButtons(this, photoButton, videoButton)
            else highlightTabButtons(this, videoButton, photoButton)
            startScan(this, typeScan)
        }

        // Receiver
        val filter = IntentFilter()
        filter.addAction("ACTION_GRANT_WRITES_PERMISSION")
        filter.addAction("ACTION_CANCEL_PERMISSION")
        // Unregistering first keeps a single registration when onViewCreated runs again for the
        // same instance, such as after a return from the back stack.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(permissionReceiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(permissionReceiver, filter)
    }

    override fun onResume() {
        super.onResume()
        // context is null once the fragment is detached, and then no event is logged.
        context?.let { context ->
            FirebaseAnalytics.getInstance(context).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to FolderFragment::class.java.simpleName,
                    FirebaseAnalytics.Param.SCREEN_CLASS to FolderFragment::class.java.simpleName,
                )
            )
        }
    }

    /**
     * The receiver and ad loader live as long as the fragment, not its view, so they are released
     * here rather than in onDestroyView.
     */
    override fun onDestroy() {
        // Receiver
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(permissionReceiver)

        // Ad
        adLoader.onDestroy()
        super.onDestroy()
    }

    /**
     * Cleared after super so the cache never outlives the view it was filled from.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    // region: ActionMode
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        com.google.gson.internal.b_2.i(getCachedView<LinearLayout>(R.id.llBottom)!!, false)
        // Disables and dims both tabs so the list is not rescanned while items are selected.
        setButtonsLoading(true)
        getCachedView<MaterialToolbar>(R.id.toolbar)!!.setTitleCentered(false)
        // Shared through the activity-scoped HomeViewModel, so the flag reaches beyond this
        // fragment.
        homeViewModel.isBottomBarVisible.value = false
        return true
    }

    /**
     * Returning true keeps the action mode open without changing its menu.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

        when (item?.itemId) {
            R.id.menuSelectAll -> {
                selectionAdapter.selectAll()
                selectionCallback.actionMode?.title =
                    getString(R.string.format_selected, selectionAdapter.getSelectedCount())
            }
        }
        // Every item is reported as handled, matching the toolbar listener.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {

        // After detach the views and activity ViewModel may be unreachable, so the restore steps
        // are skipped.
        if (isDetached) return
        homeViewModel.isBottomBarVisible.value = true
        // Safe calls here because the action mode can end after the view is gone, when
        // getCachedView returns null.
        getCachedView<MaterialToolbar>(R.id.toolbar)?.setTitleCentered(true)
        getCachedView<LinearLayout>(R.id.llBottom)?.let { com.google.gson.internal.b_2.d(it, false) }
        setButtonsLoading(false)
    }

    override fun onSelectionChanged(mode: ActionMode?, selectedCount: Int) {
        // mode may be null when no action mode is open, in which case the count is not shown.
        mode?.title = getString(R.string.format_selected, selectedCount)
    }
    // endregion

    fun getSelectedUris(): List<Uri> =
        selectionAdapter.getSelectedItems().map { it.data.uri.toUri() }

    /**
     * Returns early if either tab is missing, so both buttons always change together.
     */
    fun setButtonsLoading(loading: Boolean) {
        val videoButton = getCachedView<MaterialButton>(R.id.buttonVideo) ?: return
        val photoButton = getCachedView<MaterialButton>(R.id.buttonPhoto) ?: return
        val alpha = if (loading) 0.5f else 1f
        videoButton.isEnabled = !loading
        videoButton.animate().alpha(alpha).start()
        photoButton.isEnabled = !loading
        photoButton.animate().alpha(alpha).start()
    }

    // region: BaseFragment
    override fun dismissLoading() {
        // Sets the state view to SUCCESS; the delete error handler calls this too.
        getCachedView<StateNetworkView>(R.id.stateNetworkView)!!.setState(StateNetworkView.State.SUCCESS)
    }

    override fun showLoading() {
        getCachedView<StateNetworkView>(R.id.stateNetworkView)!!.setState(StateNetworkView.State.LOADING)
    }

    /**
     * Empties the view cache, so the next getCachedView calls look up their views again.
     */
    override fun clearStateCache() {
        viewCache.clear()
    }
    // endregion

    // region: the gallery's other handlers (app.folder.tasks: ItemsUpdateHandler, PermissionStateHandler,
    // ReloadWhenAttachedAction, RemoveSelectedHandler) name these
    /** The list's adapter ([selectionAdapter]). */
    val adapter get() = selectionAdapter

    /** The action mode's callback ([selectionCallback]). */
    val actionModeHelper get() = selectionCallback

    /** Highlights [selected] and dims [unselected] (as [highlightTabButtons]). */
    fun setToggleButtons(selected: MaterialButton, unselected: MaterialButton) = highlightTabButtons(this, selected, unselected)

    /** Scans [mediaType] again: MediaType.CAMERA is the photo tab (TypeScan.PHOTO), VIDEO the camera scans. */
    fun reloadItems(mediaType: app.media.MediaType) =
        startScan(this, if (mediaType == app.media.MediaType.CAMERA) TypeScan.PHOTO else TypeScan.CAMERA)
    // endregion

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T? {
        // The non-local return exits getCachedView without storing anything, so a view that is not
        // found yet is looked up again on the next call.
        return viewCache.getOrPut(id) {
            // The unchecked cast means the type argument must match the view's real class, or the
            // caller gets a ClassCastException.
            view?.findViewById<T>(id) ?: return null
        } as T?
    }

}
