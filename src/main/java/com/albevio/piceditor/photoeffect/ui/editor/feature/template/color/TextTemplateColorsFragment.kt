/*
 * Lists palette colors for the selected text-template sticker and keeps the highlighted color
 * matched to that sticker's color. setupViews loads the palette off the UI thread, builds the
 * items and hands them to a ViewModelConsumer bound to the view model. When packs is set, it fills
 * the adapter. Each selected-sticker change calls scrollToItem, which highlights and centers the
 * matching color or clears the highlight. applyColor re-renders the sticker with only its color
 * changed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.template.color

import adapter2.ItemAdapter
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import catalog.ColorListBuilder
import catalog.PaletteLoader
import app.editor.templatecolor.TemplateColorClickListener as ColorItemClickListener
import app.editor.templatecolor.TemplateColorsViewModel as TextTemplateColorsViewModel
import loaders.ViewModelConsumer
import errors.ErrorLogger
import app.ui.feature.BaseFeatureFragment
import app.fonts.TextTemplateType
import io.reactivex.rxjava3.core.Single
import ui.items.BaseItem
import ui.items.ColorItem
import app.scene.Schedulers as AppSchedulers
import app.sticker4.StickerDrawable
import timewarp.scan.video.timewarpscan.R
import scroll.ScrollHelper

class TextTemplateColorsFragment : BaseFeatureFragment<TextTemplateColorsViewModel>(
    R.layout.fragment_feature_text_template_colors,
    TextTemplateColorsViewModel::class.java
) {
    companion object {
        const val NO_POSITION = -1

        @JvmStatic
        fun applyColor(fragment: TextTemplateColorsFragment, position: Int) {
            // Returns silently if the selection is not a StickerDrawable, has no text state, or
            // has a type name that fromTypeName cannot map.
            val drawable = fragment.activityViewModel.selectedSticker.value as? StickerDrawable ?: return
            val textState = drawable.textState ?: return
            val currentType = TextTemplateType.fromTypeName(textState.type) ?: return
            // position is used as the color value, the same value scrollToItem compares with
            // colorData.value. Every other argument is copied from the current text state.
            fragment.viewModel.render(
                text = textState.text,
                seed = textState.seed,
                color = position,
                type = currentType,
                invert = textState.invert,
                lineSpace = textState.lineSpace
            )
        }
    }

    /**
     * Created on first use and shared by setupViews, updatePacks and scrollToItem.
     */
    val adapter by lazy { ItemAdapter<BaseItem>() }

    fun syncSelection() {
        if (viewModel.packs.value == null) return
        val drawable = activityViewModel.selectedSticker.value as? StickerDrawable ?: return
        scrollToItem(drawable.textState.color)
    }

    override fun onViewReady() {
        super.onViewReady()
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.packs.observe(viewLifecycleOwner, this::updatePacks)
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, this::onSelectedState)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.setItemLongClickListener(ColorItemClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val viewModel = viewModel
        // Adding the subscription to the view model's disposables ties the palette load to the
        // view model rather than to this view.
        viewModel.disposables.add(
            Single.fromCallable(PaletteLoader.COLORS)
                .map(ColorListBuilder(false))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.ui())
                .subscribe(ViewModelConsumer(viewModel, 2), ErrorLogger)
        )
    }

    override fun isSubFeature(): Boolean = true


    private fun updatePacks(items: List<BaseItem>?) {
        adapter.setItems(items.orEmpty())
    }

    private fun onSelectedState(state: Any?) {
        if (state !is StickerDrawable) return
        scrollToItem(state.textState.color)
    }

    fun scrollToItem(position: Int) {
        val items = viewModel.packs.value ?: return
        // Entries that are not ColorItem are skipped. If no color equals position, indexOfFirst
        // gives -1, which is NO_POSITION.
        val index = items.indexOfFirst { it is ColorItem && it.colorData.value == position }
        if (index != NO_POSITION) {
            adapter.select(index)
            // Uses the listed dimension resources to center the chosen row in the list.
            ScrollHelper.scrollToCenter(

                requireView().findViewById(R.id.recyclerView),
                index,
                R.dimen._34sdp, R.dimen._4sdp, R.dimen._42sdp
            )
        } else {
            // Clears the highlight so a color from an earlier sticker does not stay shown.
            adapter.clearSelection()
        }
    }
}
