/*
 * Shows a color palette for the selected sticker and writes the tapped color back to that sticker.
 * setupViews attaches the adapter and its click listener, reads the transition choice from the
 * arguments and asks the view model to load colors. onViewReady then observes the palette list and
 * the selected sticker, and each change reruns updateSelectedIndex to highlight and center the
 * sticker's current solid color. applyColorSelection writes a solid color to the part of the
 * sticker chosen by its type and the transition choice, then invalidates and refreshes. Views
 * looked up by id are cached until onDestroyView clears them.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.color

import adapter2.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseEditorFragment
import app.sticker.BitmapSticker
import app.brush2.Background
import app.fonts.choice.ParcelableChoice
import app.colors.ui.ColorItemClickListener
import app.colors.ui.ColorsViewModel
import ui.items.BaseItem
import ui.items.ColorItem
import scroll.ScrollHelper
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R

class ColorsFragment : BaseEditorFragment<ColorsViewModel>(R.layout.fragment_feature_colors, ColorsViewModel::class.java) {

    companion object {

        /**
         * Stores the choice under "extrasTransitionData", the key setupViews reads back. For text
         * stickers, ChoiceOff targets the text color and ChoiceOn targets the fill background.
         */
        fun createArguments(transitionType: ParcelableChoice) = Bundle().apply {
            this.putParcelable("extrasTransitionData", transitionType)
        }
    }

    /**
     * Maps view ids to views found by findCachedViewById. It is cleared in onDestroyView so that
     * views from a destroyed layout are not reused.
     */
    val viewCache = mutableMapOf<Int, View>()

    val adapter: ItemAdapter<BaseItem> by lazy { ItemAdapter() }

    /**
     * Selects which sticker property is read and written. updateSelectedIndex may overwrite it,
     * depending on the sticker type.
     */
    var transitionType: ParcelableChoice = ParcelableChoice.ChoiceOff

    override fun onViewReady() {
        // A new palette replaces the adapter items, so the selection is applied again because item
        // positions may have moved.
        viewModel.palettes.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            updateSelectedIndex()
        }

        activityViewModel.selectedSticker.observe(viewLifecycleOwner) {
            updateSelectedIndex()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.run {
            mode = 1
            setOnItemClickListener(ColorItemClickListener(this@ColorsFragment))
        }
        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = adapter

        // Missing arguments fall back to ChoiceOff.
        transitionType = arguments?.getParcelable("extrasTransitionData")
            ?: ParcelableChoice.ChoiceOff
        viewModel.loadColors(transitionType)
    }

    fun updateSelectedIndex() {
        // With no palette loaded there is nothing to select. The palette observer calls this again
        // once the list arrives.
        if (viewModel.palettes.value == null) return
        val sticker = activityViewModel.selectedSticker.value ?: return
        // Stays 0 when the sticker's color is not a solid color, so the search then matches any
        // item whose color value is 0.
        var selectedColor = 0
        if (sticker is TextSticker) {
            when (transitionType) {
                ParcelableChoice.ChoiceOff -> {
                    val dst = sticker.state.stateColor
                    if (dst is Background.SolidColor) {
                        selectedColor = dst.color
                    }
                }
                ParcelableChoice.ChoiceOn -> {
                    val fillColor = sticker.state.stateBackground.background
                    if (fillColor is Background.SolidColor) {
                        selectedColor = fillColor.color
                    }
                }
                else -> {
                    // Any other choice is reset to ChoiceOff for text stickers, and selectedColor
                    // stays 0 on this pass.
                    transitionType = ParcelableChoice.ChoiceOff
                }
            }
        } else if (sticker is BitmapSticker) {
            // Bitmap stickers force ChoiceAuto, and their paint mode is read regardless of the
            // choice.
            transitionType = ParcelableChoice.ChoiceAuto
            val paintMode = sticker.state.stateColor
            if (paintMode is Background.SolidColor) {
                selectedColor = paintMode.color
            }
        }
        findPositionAndScroll(selectedColor)
    }

    fun findPositionAndScroll(sc: Int) {
        val list = viewModel.palettes.value ?: return
        // Matches the first ColorItem whose value equals sc exactly. If two entries are equal, the
        // lower index is selected. No match gives -1.
        var position = list.indexOfFirst { (it is ColorItem && it.colorData.value == sc) }
        scrollToItem(position)
    }

    fun scrollToItem(position: Int) {
        // A position of -1 clears the highlight instead of selecting an item.
        if (position != -1) {
            adapter.select(position)
            val recyclerView = findCachedViewById(R.id.recyclerView) as RecyclerView
            ScrollHelper.scrollToCenter(recyclerView, position, R.dimen._34sdp, R.dimen._4sdp)
        } else {
            adapter.clearSelection()
        }
    }

    fun applyColorSelection(sc: Int) {
        val currentSticker = activityViewModel.selectedSticker.value ?: return
        val backgroundColor = Background.SolidColor(sc)
        if (currentSticker is TextSticker) {
            when (transitionType) {
                // Any other choice leaves a text sticker unchanged, but the sticker is still
                // invalidated and the fragment refreshed.
                ParcelableChoice.ChoiceOff -> currentSticker.setTextColor(backgroundColor)
                ParcelableChoice.ChoiceOn -> currentSticker.setFillColor(backgroundColor)
                else -> {}
            }
        } else if (currentSticker is BitmapSticker) {
            currentSticker.setPaintMode(backgroundColor)
        }
        // Runs after the property change so the sticker is redrawn with the new color.
        activityViewModel.invalidateSticker()
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    // Finds the view once and keeps it in the cache until the view is destroyed
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // Returns null without caching when there is no view or the id is not found, so a
            // later call tries again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

}
