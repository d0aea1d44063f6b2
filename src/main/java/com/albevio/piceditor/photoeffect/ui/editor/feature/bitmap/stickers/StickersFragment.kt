/*
 * Shows sticker packs in a `ViewPager`. `setupViews` starts `loadStickers`, and `onViewReady`
 * connects the view models' live data to observers that get this fragment. The listener on the
 * pager keeps the activity view model's `selectedPackId` in step with the visible page. A refresh
 * on the network error view signals a retry to the activity and reloads the stickers.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.stickers

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.editor.observers2.NavStateObserver
import app.editor.observers2.NavigationObserver
import app.editor.observers2.SnackbarObserver
import app.feature.AddElementFeature
import kotlinx.android.synthetic.main.fragment_feature_stickers.*
import app.ui.fragment.BaseEditorFragment
import stickers.StickersViewModel
import timewarp.scan.video.timewarpscan.R

class StickersFragment : BaseEditorFragment<StickersViewModel>(R.layout.fragment_feature_stickers, StickersViewModel::class.java) {

    override val isBackgroundFilter = true

    override fun onViewReady() {
        activityViewModel.navigationEvents.observe(viewLifecycleOwner, NavigationObserver(this, 1))
        viewModel.items.observe(viewLifecycleOwner, SnackbarObserver(this, 1))
        viewModel.navigation.observe(viewLifecycleOwner, NavStateObserver(this, 1))
        // The page position is used directly as an index into `items`. For example, selecting page
        // 2 sets `selectedPackId` to `items[2].packId`. A missing list, a null entry or a null
        // `packId` leaves the selection unchanged.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val items = viewModel.items.value ?: return
                val data = items[position] ?: return
                val packId = data.packId ?: return
                activityViewModel.selectedPackId.value = packId
            }})
        // A refresh does two things: it posts a STICKERS retry event to the activity view model
        // and reloads this fragment's stickers.
        errorNetworkView.setOnRefreshListener {
            activityViewModel.retryFeature.setEventValue(AddElementFeature.STICKERS)
            viewModel.loadStickers()
        }
    }

    /** The view with [id] in this screen (the dispatchers' lookup), null before the view exists. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun setupViews(savedInstanceState: Bundle?) {
        // Loading starts here, and `onViewReady` has already connected the observers that react to
        // `viewModel.items`.
        viewModel.loadStickers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
