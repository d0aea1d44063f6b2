package app.melmedor

import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment
import ui.items.AddBrushItem
import ui.items.BaseItem
import ui.items.BrushSizeItem

/**
 * Item long-click listener holding the fragment. The long-click either opens the color picker
 * (AddBrushItem → MelmeDorSizeCallback) or applies a brush size.
 */
class MelmeDorItemClickListener(
    val fragment: MelmeDorFragment,
) : ItemLongClickListener {

    /**
     * Always returns false, so the long-click is never reported as consumed.
     */
    override fun onItemLongClick(item: ItemAdapter<*>, view: View, position: Int): Boolean {
        val mw = MelmeDorFragment.minWidth
        // A position outside the adapter yields null and matches neither branch.
        val clickedItem = fragment.adapter.getItemOrNull(position) as BaseItem?
        if (clickedItem is AddBrushItem) {
            val callback = MelmeDorSizeCallback(fragment)
            val colorPicker = ColorPickerDialog(callback)
            colorPicker.showOnce(fragment.childFragmentManager)
            // Refreshes the adapter after the picker is shown, without waiting for a result.
            item.refresh()
        } else if (clickedItem is BrushSizeItem && !item.isSelected(position)){
            MelmeDorFragment.updateBrush(fragment, clickedItem.sizeValue.value, 14)
            item.select(position)
        }
        return false
    }
}
