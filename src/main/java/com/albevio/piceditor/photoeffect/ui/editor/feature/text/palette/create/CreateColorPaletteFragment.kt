/*
 * Lets the user build a custom color palette of up to five slots and shows the matching colors in
 * a list of items. When the palette view reports a selected slot, the fragment records that slot's
 * index and color and highlights the list item with the same color. pushPaletteColors writes a
 * color into the recorded slot and publishes the non-empty slots to the view model as a new
 * palette. When the view is destroyed and the view model is not loading, the view model's selected
 * color is applied to the selected text sticker. Views are found through a per-view cache that is
 * emptied once the view is gone.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.editor.palette.PaletteItemClickListener
import app.editor.palette.PaletteViewModel

import com.albevio.piceditor.photoeffect.view.CreateColorPaletteView

import app.model.ColorData
import app.model.ColorPalette

import ui.items.BaseItem
import ui.items.ColorItem as ColorViewItemPalette

import java.util.LinkedHashMap

import app.sticker3.TextSticker

import app.ui.fragment.BaseEditorFragment

import app.editor.observers3.ModeChangeObserver
import app.editor.observers3.PaletteColorObserver
import app.editor.observers3.AlnoZaObserver
import app.editor.observers3.ListUpdateObserver

import adapter2.ItemAdapter

import timewarp.scan.video.timewarpscan.R

class CreateColorPaletteFragment :
    BaseEditorFragment<PaletteViewModel>(
        R.layout.fragment_feature_create_color_palette,
        PaletteViewModel::class.java
    ) {
    /**
     * Created on the first getAdapter call and then reused for the life of the fragment instance.
     */
    private val adapterLazy = lazy { ItemAdapter<BaseItem>() }

    /**
     * Slot in the palette view that pushPaletteColors writes into; set by the palette view's
     * selection callback.
     */
    private var selectedIndex = DEFAULT_INDEX
    /**
     * Color of the last selected slot, 0 until a slot is selected; scrollToSelectedColor matches
     * list items against it.
     */
    private var selectedColor: Int = 0


    fun getAdapter() = adapterLazy.value
    /**
     * Maps a view id to the view found for it; filled by findCachedView and emptied by clearCache.
     */
    private var viewCache = LinkedHashMap<Int, View>()

    /**
     * Observers are bound to viewLifecycleOwner, so they are tied to the view's lifecycle rather
     * than to the fragment's.
     */
    override fun onViewReady() {
        viewModel.events.observe(viewLifecycleOwner, ListUpdateObserver(this, 3))
        viewModel.paletteEvent.observe(viewLifecycleOwner, AlnoZaObserver(this, 3))
        (findCachedView(R.id.customPaletteView) as CreateColorPaletteView).setOnSelectionChange(
            object : CreateColorPaletteView.OnSelectionChangeListener {
                // Each selection stores both the index and the color before the list highlight is
                // recomputed, since scrollToSelectedColor reads selectedColor.
                override fun onSelectionChanged(data: ColorData, index: Int) {

                    selectedIndex = index
                    selectedColor = data.value
                    scrollToSelectedColor()
                }
            })
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, PaletteColorObserver(this, 1))

        viewModel.palette.observe(viewLifecycleOwner, ModeChangeObserver(this, 1))
    }


    override fun setupViews(savedInstanceState: Bundle?) {
        getAdapter().apply {
            mode = 1
            setItemLongClickListener(PaletteItemClickListener(this@CreateColorPaletteFragment))
        }

        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = getAdapter()

        (findCachedView(R.id.customPaletteView) as CreateColorPaletteView).setMaxSize(5)

        viewModel.applyStateFactory()
    }

    /**
     * Selects the first ColorItem whose color equals selectedColor and clears the selection when
     * none matches; it does nothing when the events list has no value. Example: items [A, red,
     * blue] with blue selected gives targetIndex 2.
     */
    fun scrollToSelectedColor() {
        val list: List<BaseItem> = viewModel.events.value ?: return
        var targetIndex = -1

        for ((index, item) in list.withIndex()) {
            if (item is ColorViewItemPalette && item.colorData.value == selectedColor) {
                targetIndex = index
                break
            }
        }

        if (targetIndex != -1) {
            getAdapter().select(targetIndex)
        } else {
            getAdapter().clearSelection()
        }
    }


    override fun onDestroyView() {

        // While loading, the fragment only refreshes; otherwise the chosen color is written to the
        // sticker, but only if the selection is a TextSticker and a color has been set.
        if (viewModel.loading) {
            refresh()
        } else {
            viewModel.selectedColor.value?.let { selectedColor ->
                (activityViewModel.selectedSticker.value as? TextSticker)?.let { textSticker ->
                    textSticker.setTextColor(selectedColor)
                    activityViewModel.invalidateSticker()
                }
            }
        }

        super.onDestroyView()
        // The cache is cleared after super.onDestroyView, so no view from the destroyed layout is
        // returned later.
        clearCache()

    }

    override fun clearCache() {

        viewCache.clear()

    }

    override val isBackgroundFilter: Boolean get() {

        return true
    }


    /**
     * Only non-null lookups are cached. The result is null when the fragment has no view or the id
     * is absent, and callers that cast it with as will then throw, so they must run while the view
     * exists.
     */
    fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]

        if (cachedView == null) {
            view?.findViewById<View>(id)?.also { actual ->
                viewCache[id] = actual
                return actual
            }
        }

        return cachedView
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun pushPaletteColors(fragment: CreateColorPaletteFragment, selectedColor: Int) {
            (fragment.findCachedView(R.id.customPaletteView) as CreateColorPaletteView)
                .setColorAt(selectedColor, fragment.selectedIndex)
            // Empty slots (color 0) are left out of the palette.
            fragment.viewModel.palette.value = ColorPalette(
                (fragment.findCachedView(R.id.customPaletteView) as CreateColorPaletteView).data.filter { it != 0 }
                    .map { ColorData(it) }, true)
        }
    }
}
