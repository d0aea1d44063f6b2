/*
 * Edits a fixed number of color slots shown in a RecyclerView. setMaxSize fills the adapter with
 * fresh slots, setColorAt rewrites one slot, and data reads every slot's color value back. Long
 * clicks go to PaletteItemClickListener, which holds this view, and onSlotSelected passes picks on
 * to the OnSelectionChangeListener.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import adapter2.items
import app.model.ColorData
import app.ui.listeners.AdapterSupplier
import app.ui.listeners.PaletteItemClickListener
import ui.items.CustomColorPaletteItem
import timewarp.scan.video.timewarpscan.R

class CreateColorPaletteView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    @Suppress("UNCHECKED_CAST")
    private val colorAdapterLazy = lazy { AdapterSupplier() as ItemAdapter<CustomColorPaletteItem> }

    private var selectionListener: OnSelectionChangeListener? = null
    interface OnSelectionChangeListener {
        fun onSelectionChanged(colorData: ColorData, position: Int)
    }

    fun setOnSelectionChange(callback: OnSelectionChangeListener) {
        selectionListener = callback
    }

    init {
        // Inflation must come first, because the RecyclerView looked up below is part of the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_create_color_palette, this, true)
        getColorAdapter().mode = 1
        getColorAdapter().setItemLongClickListener(PaletteItemClickListener(this))
        (findViewById<RecyclerView>(R.id.recyclerViewCustomColors)).adapter = getColorAdapter()
    }

    fun setColorAt(color: Int, position: Int) {
        // If getItem yields null or another item type, nothing changes.
        val item = (getColorAdapter().getItem(position) as? CustomColorPaletteItem) ?: return
        item.colorData = ColorData(color)
        getColorAdapter().notifyItemChanged(position)
    }

    private fun getColorAdapter(): ItemAdapter<CustomColorPaletteItem> {
        return colorAdapterLazy.value
    }



    val data: List<Int> get() = getColorAdapter().items.map { it.colorData.value }

    fun setMaxSize(maxSize: Int) {
        val newItems = ArrayList<CustomColorPaletteItem>()
        repeat(maxSize){
            newItems.add(CustomColorPaletteItem())
        }
        getColorAdapter().setItems(newItems)

        // Needs a maxSize of at least 1, since last() throws on an empty list; a listener set
        // after this call misses this first report.
        selectionListener?.onSelectionChanged(newItems.last().colorData, 0)
    }

    /** Reports the slot the user picked to the selection listener (PaletteItemClickListener). */
    fun onSlotSelected(colorData: ColorData, position: Int) {
        selectionListener?.onSelectionChanged(colorData, position)
    }
}
