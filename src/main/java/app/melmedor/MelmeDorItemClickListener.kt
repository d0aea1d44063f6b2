/*
 * Handles long presses in the fragment's colour list. The picker entry opens a ColorPickerDialog,
 * whose MelmeDorSizeCallback sets the brush colour once a colour is chosen. An unselected
 * ColorItem sets the brush colour at once and becomes selected.
 */
package app.melmedor

import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment
import ui.items.ColorPickItem
import ui.items.BaseItem
import ui.items.ColorItem

/**
 * Item long-click listener holding the fragment. The long-click either opens the color picker
 * (ColorPickItem → MelmeDorSizeCallback) or applies a listed colour to the dash brush.
 */
class MelmeDorItemClickListener(
    val fragment: MelmeDorFragment,
) : ItemLongClickListener {

    override fun onItemLongClick(item: ItemAdapter<*>, view: View, position: Int): Boolean {
        val mw = MelmeDorFragment.minWidth
        // The item is read from the fragment's adapter, not from the item argument. A null item or
        // any other item type does nothing.
        val clickedItem = fragment.adapter.getItem(position) as BaseItem?
        if (clickedItem is ColorPickItem) {
            val callback = MelmeDorSizeCallback(fragment)
            val colorPicker = ColorPickerDialog(callback)
            colorPicker.showOnce(fragment.childFragmentManager)
            // The list selection is cleared, so no listed colour stays marked while the picker is
            // open.
            item.clearSelection()
        } else if (clickedItem is ColorItem && !item.isSelected(position)){
            MelmeDorFragment.updateBrush(fragment, clickedItem.colorData.value)
            // Selecting the item makes a second long press on it skip the brush update.
            item.select(position)
        }
        return false
    }
}
