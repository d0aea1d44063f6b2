/*
 * On a long press, selects the palette item's position in the adapter and passes its colorData and
 * position to the palette view. It always returns false, so the press is never reported as
 * consumed.
 */
package app.ui.listeners

import android.view.View
import app.adapter.listener.ItemLongClickListener
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.view.CreateColorPaletteView
import ui.items.CustomColorPaletteItem as PaletteItem

class PaletteItemClickListener(private val paletteView: CreateColorPaletteView) :
    ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A null item returns false and selects nothing.
        val item = adapter.getItem(position) as PaletteItem? ?: return false

        // Only notify when the tapped item was not already selected
        if (!adapter.isSelected(position)) {
            adapter.select(position)
            paletteView.onSlotSelected(item.colorData, position)
        }

        return false
    }

}
