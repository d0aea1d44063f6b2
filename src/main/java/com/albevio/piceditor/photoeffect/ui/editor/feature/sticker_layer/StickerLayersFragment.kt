/*
 * Lists the stickers on the editor's canvas as layer rows and keeps the list and the canvas
 * selection in step. The fragment registers itself as an observer of its view lifecycle. On each
 * resume it copies the canvas's auto-select flag into the switch and rebuilds the rows off the
 * main thread. Activity-level sticker and selection data, and the view model's layer flow, are
 * observed through helper observers. `scrollToSelectedSticker` turns a sticker index into a
 * reversed row position.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import adapter2.ItemAdapter
import adapter2.addListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.editor.observers2.ErrorStateConsumer
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.ui.fragment.BaseToolFragment
import ui.items.StickerLayerItem
import kotlinx.android.synthetic.main.fragment_feature_sticker_layers.*
import welrerio.WelreRioListener
import welrerio.WelreRioObserver
import layers.LayerCheckedListener
import app.layers.LayerDragListener
import layers.LayerFinallyAction
import app.layers.LayerItemClickListener
import app.layers.LayerNoOpListener
import app.layers.LayerStateHolder
import layers.LayersObserver
import layers.StickerCallable
import app.scene.Schedulers
import com.albevio.piceditor.photoeffect.view.ZoomStickerView as StickerView
import timewarp.scan.video.timewarpscan.R
import app.effects.LayerListConsumer

class StickerLayersFragment : BaseToolFragment<LayerStateHolder>(
    R.layout.fragment_feature_sticker_layers,
    LayerStateHolder::class.java
), LifecycleObserver {
    companion object {
        fun newInstance() = StickerLayersFragment()
    }

    /**
     * The view is looked up in the host activity, which must be an `EditorActivity`. It is cached
     * after the first access and not looked up again when the view is recreated.
     */
    private val stickerView by lazy {
        (requireActivity() as EditorActivity).findViewById<StickerView>(R.id.stickerView)
    }

    private val adapterLazy by lazy { ItemAdapter<StickerLayerItem>() }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapterLazy.apply {
            mode = 1
            addListener(LayerItemClickListener(this@StickerLayersFragment))
            addListener(LayerNoOpListener())
            addListener(LayerDragListener(this@StickerLayersFragment))
        }
        recyclerView.adapter = adapterLazy
        adapterLazy.notifyDataSetChanged()

        // Adding the observer to the view lifecycle ties `onResumeEvent` to this view instance; it
        // is removed again in `onDestroyView`.
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onViewReady() {
        swAutoSelect.setOnCheckedChangeListener(LayerCheckedListener(this))
        activityViewModel.stickerItems.observe(viewLifecycleOwner, WelreRioObserver(this, 1))
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, WelreRioListener(this, 1))
        viewModel.layersFlow.observe(viewLifecycleOwner, LayersObserver(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        // Setting `isChecked` in code also notifies the listener installed in `onViewReady` when
        // the value changes.
        swAutoSelect.isChecked = stickerView.autoSelect
        loadStickers()
    }

    fun loadStickers() {
        // The sticker list is read on the calling thread; only the callable that builds the rows
        // runs on io.
        val stickers = stickerView.stickers
        viewModel.addDisposable(
            Single.fromCallable(StickerCallable(stickers))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .doOnSubscribe(ErrorStateConsumer(viewModel, 2))
                .doFinally(LayerFinallyAction(viewModel))
                .subscribe(LayerListConsumer(viewModel, 3), Throwable::printStackTrace)
        )
    }

    /** The layer rows' adapter (top layer first). */
    internal fun layerAdapter(): ItemAdapter<StickerLayerItem> = adapterLazy

    /** The editor's sticker canvas. */
    fun stickerView(): StickerView = stickerView

    fun scrollToSelectedSticker() {
        val selectedStickerIndex = stickerView.selectedStickerIndex
        if (selectedStickerIndex == -1) {
            adapterLazy.clearSelection()
        } else {
            // Rows are listed in reverse order of sticker index. With 5 rows, sticker 0 maps to |0
            // − 5| − 1 = 4, the last row, and sticker 4 maps to row 0. This holds for indices from
            // 0 to itemCount − 1.
            val currentPosition = adapterLazy.itemCount
            // Layers are listed in reverse order of the sticker indices
            val selectLayerIndex = Math.abs(selectedStickerIndex - currentPosition) - 1
            recyclerView.scrollToPosition(selectLayerIndex)

            // The row is selected only if it is not already selected, so an already-selected row
            // is left as it is.
            if (!adapterLazy.isSelected(selectLayerIndex)) {
                adapterLazy.select(selectLayerIndex)
            }
        }
    }
}
