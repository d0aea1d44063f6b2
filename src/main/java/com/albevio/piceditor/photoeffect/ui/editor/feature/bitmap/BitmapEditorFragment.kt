/*
 * Shows the bitmap tool list and applies a returned shape cutout to the current sticker.
 * setupViews gives a lazily built adapter its click listener and puts it on the RecyclerView.
 * onViewReady subscribes observers to the activity view model's bitmap results and to this
 * screen's items and events: FragmentResultObserver fills toolAdapter, and FragmentStateObserver
 * calls closeEditor. Because the adapter is lazy, it makes no difference whether the views or the
 * observers touch it first.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap

import adapter2.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.editor.shape.ShapeCutoutResult
import app.sticker.BitmapSticker
import app.ui.callbacks.BitmapEditorItemClickListener
import app.ui.callbacks.BitmapEditorObserver
import app.ui.callbacks.BitmapEditorViewModel
import app.ui.callbacks.FragmentResultObserver
import app.ui.callbacks.FragmentStateObserver
import app.ui.fragment.BaseEditorFragment
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorListItem as ItemBitmapEditor

class BitmapEditorFragment : BaseEditorFragment<BitmapEditorViewModel>(R.layout.fragment_feature_bitmap_editor, BitmapEditorViewModel::class.java) {

    companion object {

        const val INITIAL_INDEX = 0

    }

    /**
     * Created on first access, so setupViews and toolAdapter always share one instance.
     */
    val adapter by lazy { ItemAdapter<ItemBitmapEditor>() }

    /** The tool list's adapter (FragmentResultObserver kind 0 fills it). */
    val toolAdapter: ItemAdapter<ItemBitmapEditor> get() = adapter

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener(BitmapEditorItemClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onViewReady() {
        activityViewModel.bitmapResults.observe(viewLifecycleOwner, BitmapEditorObserver(this))
        viewModel.items.observe(viewLifecycleOwner, FragmentResultObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))
    }

    /**
     * Leaves the bitmap tools after a finished edit (FragmentStateObserver kind 0), as the back
     * button does.
     */
    fun closeEditor() {
        // Going through the dispatcher runs any registered back callbacks, just as a real back
        // press would.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) return

        // Only request code 110 with intent data is handled, and the parcelable under
        // "extrasTransitionData" carries the new image path.
        if (requestCode == 110 && data != null) {
            val extra = data.getParcelableExtra<ShapeCutoutResult.FinishedResult>("extrasTransitionData")
            val sticker = activityViewModel.bitmapResults.value
            // Both parts are required: if bitmapResults holds null or a sticker that is not a
            // BitmapSticker, nothing is replaced.
            if (extra != null && sticker is BitmapSticker) {
                // The existing sticker supplies the border width and color, so the replacement
                // image keeps them.
                viewModel.replaceAsset(extra.imagePath, sticker.state.borderWidth, sticker.state.borderColor)
            }
        }
    }

}
