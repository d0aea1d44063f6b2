/*
 * Shows gradient swatches and gradient images for the selected sticker and applies the chosen one.
 * setupViews attaches the adapter with its click listener, reads the transition choice from the
 * arguments and asks the view model to load gradients. onViewReady observes the gradient list and
 * the selected sticker, and either change reruns selectCurrentItem to highlight the sticker's
 * current gradient. It also observes navigation events: a Success event's path is wrapped in an
 * image background and passed to onColorChosen. onColorChosen writes the background to the
 * sticker's text color, fill or paint mode, then invalidates and refreshes. Views looked up by id
 * are cached until onDestroyView clears them.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients

import adapter2.ItemAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseEditorFragment
import app.sticker.BitmapSticker
import app.brush2.Background
import app.fonts.choice.ParcelableChoice
import app.gradients.GradientItemLongClickListener
import app.gradients.GradientsViewModel
import ui.items.BaseItem
import ui.items.GradientColorItem
import ui.items.GradientImageItem
import scroll.ScrollHelper
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R

class GradientsFragment : BaseEditorFragment<GradientsViewModel>(R.layout.fragment_feature_gradients, GradientsViewModel::class.java) {

    companion object {

        /**
         * Stores the choice under "extrasTransitionData", the key setupViews reads back.
         */
        fun createArguments(transitionType: ParcelableChoice) = Bundle().apply {
            this.putParcelable("extrasTransitionData", transitionType)
        }
    }

    /**
     * Maps view ids to views. It is cleared in onDestroyView so that no view from a destroyed
     * layout is reused.
     */
    val viewCache = mutableMapOf<Int, View>()

    val adapter: ItemAdapter<BaseItem> by lazy { ItemAdapter() }

    /**
     * Selects which sticker property is read and written. selectCurrentItem may overwrite it.
     */
    var transitionType: ParcelableChoice = ParcelableChoice.ChoiceOff

    /**
     * Finds the list item that equals the sticker's current background for the active choice, then
     * selects and centers it, or clears the selection when there is no match. It returns early
     * until both the list and a sticker exist.
     */
    fun selectCurrentItem() {
        var position = -1
        val items = viewModel.gradientsState.value ?: return
        val sticker = activityViewModel.selectedSticker.value ?: return
        // Stays null for other sticker types or for a reset choice, so position remains -1 and the
        // selection is cleared.
        var currentColor: Background? = null
        if (sticker is TextSticker) {
            when (transitionType) {
                ParcelableChoice.ChoiceOff -> {
                    currentColor = sticker.state.stateColor
                }
                ParcelableChoice.ChoiceOn -> {
                    currentColor = sticker.state.stateBackground.background
                }

                else -> {
                    // Other choices are reset to ChoiceOff, and nothing is matched on this pass.
                    transitionType = ParcelableChoice.ChoiceOff
                }
            }
        } else if (sticker is BitmapSticker) {
            // Bitmap stickers force ChoiceAuto and always read their paint mode.
            transitionType = ParcelableChoice.ChoiceAuto
            currentColor = sticker.state.stateColor
        }

        if (currentColor != null) {
            // Code gradients match when their color lists are equal, and image gradients match
            // when the path equals the item's asset file path. Any other pairing never matches.
            // For example, a solid color background yields -1.
            position = items.indexOfFirst { data ->
                if (currentColor is Background.GradientCodeBackground && data is GradientColorItem) {
                    return@indexOfFirst (currentColor.colors == data.item.colors)
                }
                if (currentColor is Background.GradientImageBackground && data is GradientImageItem) {
                    return@indexOfFirst (currentColor.gradientPath == data.image.assetFilePath)
                }
                return@indexOfFirst false
            }
        }

        // scrollToItem also handles -1, so the else branch gives the same result.
        if (position != -1) {
            scrollToItem(position)
        } else {
            adapter.clearSelection()
        }
    }

    fun scrollToItem(position: Int) {
        if (position != -1) {
            adapter.select(position)
            val recyclerView = findCachedViewById(R.id.recyclerView) as RecyclerView
            // Passes one more dimension than the color list does when centering.
            ScrollHelper.scrollToCenter(recyclerView, position, R.dimen._34sdp, R.dimen._4sdp, R.dimen._42sdp)
        } else {
            adapter.clearSelection()
        }
    }

    fun onColorChosen(decoration: Background) {
        val currentSticker = activityViewModel.selectedSticker.value ?: return
        if (currentSticker is TextSticker) {
            // Only ChoiceOff and ChoiceOn change a text sticker, but invalidate and refresh still
            // run for other choices.
            when (transitionType) {
                is ParcelableChoice.ChoiceOff -> currentSticker.setTextColor(decoration)
                is ParcelableChoice.ChoiceOn -> currentSticker.setFillColor(decoration)
                else -> {}
            }
        } else if (currentSticker is BitmapSticker) {
            currentSticker.setPaintMode(decoration)
        }
        activityViewModel.invalidateSticker()
        refresh()
    }

    override fun onViewReady() {
        viewModel.gradientsState.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            selectCurrentItem()
        }

        activityViewModel.selectedSticker.observe(viewLifecycleOwner) {
            selectCurrentItem()
        }

        // Only Success events apply a gradient, and their image path becomes a
        // GradientImageBackground. Other event types are ignored.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            (it as? GradientsViewModel.GradientsEvent.Success)?.let { loaded -> onColorChosen(Background.GradientImageBackground(loaded.path)) }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.run {
            mode = 1
            setOnItemClickListener(GradientItemLongClickListener(this@GradientsFragment))
        }
        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = adapter

        // Missing arguments fall back to ChoiceOff.
        transitionType = arguments?.getParcelable("extrasTransitionData")
            ?: ParcelableChoice.ChoiceOff
        viewModel.loadGradients(transitionType)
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
            // later call looks again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }
}
