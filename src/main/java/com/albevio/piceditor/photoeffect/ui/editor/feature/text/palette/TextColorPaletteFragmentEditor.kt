/*
 * Shows two lists of colour palettes for the selected text sticker, applies a tapped palette as
 * its text colour, and highlights the list item that matches the sticker's current palette.
 * setupViews attaches the secondary adapter to recyclerView and the primary adapter to
 * recyclerViewOther, adds the item listeners, and asks the view model to bind palettes.
 * onViewReady subscribes observers to view-model and activity data, and these drive the lists and
 * the selection. The selection is exclusive across both lists: selectPaletteColors selects in one
 * list and clears the other.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import adapter2.addListener
import adapter2.items
import adapter2.selectionMode
import android.view.View
import app.editor.observers2.layerEvents
import app.editor.observers2.notifyLayerChanged
import caltazo.SelectionObserver
import colorpalette.EventObserver
import colorpalette.OtherColorsObserver
import bm.PaletteAddItemClickListener
import bm.PaletteItemLongClickListener
import colorpalette.SelectedTextObserver
import bm.TextColorPaletteViewModel
import bm.TextPaletteItemClickListener
import app.model.ColorData
import app.model.ColorPalette
import app.ui.fragment.BaseEditorFragment
import ui.items.BaseItem
import ui.items.ColorPaletteItem as ColorItem
import layers.FreeStyleColorsObserver
import app.brush2.Background
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import recycler.scrollToItem
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R

class TextColorPaletteFragmentEditor :
    BaseEditorFragment<TextColorPaletteViewModel>(
        R.layout.fragment_feature_text_color_palette,
        TextColorPaletteViewModel::class.java
    ) {

    override val isBackgroundFilter: Boolean get() = true
    /**
     * These shared factory objects go to lazy, which stores a separate adapter for each fragment
     * instance, created on first access.
     */
    private object PrimaryListFactory : () -> ItemAdapter<BaseItem> {
        override fun invoke() = ItemAdapter<BaseItem>()
    }

    private object SecondaryListFactory : () -> ItemAdapter<BaseItem> {
        override fun invoke() = ItemAdapter<BaseItem>()
    }

    val primaryAdapter by lazy(PrimaryListFactory)
    val secondaryAdapter by lazy(SecondaryListFactory)

    public override fun setupViews(savedInstanceState: Bundle?) {
        secondaryAdapter.apply {
            selectionMode = 1
            addListener(TextPaletteItemClickListener(this@TextColorPaletteFragmentEditor))
        }
        // The secondary adapter goes to recyclerView and the primary to recyclerViewOther.
        // applyItemSpacing relies on these ids to choose the end offset.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = secondaryAdapter

        primaryAdapter.apply {
            selectionMode = 1
            addListener(PaletteAddItemClickListener(this@TextColorPaletteFragmentEditor))
            addListener(PaletteItemLongClickListener(this@TextColorPaletteFragmentEditor))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewOther)
            .adapter = primaryAdapter

        // Palettes are bound only after both adapters are attached.
        viewModel.bindColorPalettes()
    }

    override fun onViewReady() {
        viewModel.freeStyleColors.observe(viewLifecycleOwner, FreeStyleColorsObserver(this, 1))
        viewModel.otherColors.observe(viewLifecycleOwner, OtherColorsObserver(this))
        viewModel.events.observe(viewLifecycleOwner, EventObserver(this))

        activityViewModel.selectedSticker.observe(viewLifecycleOwner, SelectedTextObserver(this))
        activityViewModel.layerEvents.observe(viewLifecycleOwner, SelectionObserver(this, 1))
    }

    fun refreshSelection() {
        val item = activityViewModel.selectedSticker.value as? TextSticker ?: return

        // Curved text gets no palette selection.
        if (item.isCurved()) {
            // loadingState is set true for curved text and false for all other text.
            viewModel.loadingState.value = true
            primaryAdapter.clearSelection()
            secondaryAdapter.clearSelection()
            return
        } else {
            viewModel.loadingState.value = false
        }

        val selectedPalette = item.state.stateColor
        // Because of short-circuiting, selectPaletteColors runs only for a palette background.
        // Both lists are cleared when the colour is not a palette or is found in neither list.
        if (selectedPalette !is Background.PaletteBackground
            || !selectPaletteColors(selectedPalette.colorDataPalette)
        ) {
            primaryAdapter.clearSelection()
            secondaryAdapter.clearSelection()
        }
    }

    /** @return true when the palette was found. */
    fun selectPaletteColors(palette: List<ColorData>): Boolean {
        // The primary list is searched first, so a palette present in both lists is selected only
        // there. The match uses list equality: [a, b] matches an item with [a, b] but not one with
        // [b, a].
        val itemPositionFromPrimary =
            primaryAdapter.items.indexOfFirst {
                it is ColorItem && it.palette.colors == palette
            }
        if (itemPositionFromPrimary != -1) {
            primaryAdapter.select(itemPositionFromPrimary)
            secondaryAdapter.clearSelection()

            val otherRv = requireView().findViewById<RecyclerView>(R.id.recyclerViewOther)
            // The list that holds the match is the one scrolled.
            applyItemSpacing(otherRv, itemPositionFromPrimary)
            return true
        }

        val itemPositionFromSecondary =
            secondaryAdapter.items.indexOfFirst {
                it is ColorItem && it.palette.colors == palette
            }
        if (itemPositionFromSecondary != -1) {
            primaryAdapter.clearSelection()
            secondaryAdapter.select(itemPositionFromSecondary)

            val recentRv = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            applyItemSpacing(recentRv, itemPositionFromSecondary)

            return true
        }

        // When no match is found, neither adapter is touched here; refreshSelection then clears
        // both.
        return false
    }

    /**
     * Scrolls the list to the given position using offsets that depend on the list.
     */
    fun applyItemSpacing(rv: RecyclerView, position: Int) {
        // The offsets are passed as dimension resource ids. For recyclerViewOther the end offset
        // is _53sdp, and for any other list it is _42sdp.
        scrollToItem(
            view = rv,
            position = position,
            startRegularOffset = R.dimen._34sdp,
            startFirstOffsetDelta = R.dimen._4sdp,
            endLastOffset = if (rv.id == R.id.recyclerViewOther) {
                R.dimen._53sdp
            } else {
                R.dimen._42sdp
            }
        )
    }

    override fun onProductsLoaded(productIds: List<String>) {
        // When premium has not been purchased, this does nothing.
        if (PurchaseManager.isPremiumPurchased) {
            PremiumProducts.containsPremium(productIds)

            openCreatePalette()
        }
    }

    fun openCreatePalette() {
        // The editing palette is cleared after navigation is requested.
        openFeature(R.id.action_textColorPaletteFragment_to_createColorPaletteFragment)
        activityViewModel.setEditingPalette(null)
    }

    fun applyColorSelection(palette: ColorPalette) {
        (activityViewModel.selectedSticker.value as? TextSticker)?.let { item ->
            item.setTextColor(Background.PaletteBackground(palette.colors))
            // The colour is wrapped in PaletteBackground, the type refreshSelection matches on, so
            // a later refresh can find this palette in the lists again.
            activityViewModel.notifyLayerChanged()
            refresh()
        }
    }

    /** The palette lists' view by id (the list handlers' name for findViewById). */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    /** Opens another feature screen (or takes a navigation action) through the editor's feature requests. */
    fun openFeature(action: Int) = sendEvent(action, null)

    /** The list handlers' name for [openFeature]. */
    fun sendEvent(action: Int) = openFeature(action)
}
