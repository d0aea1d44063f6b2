package ui.language

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener

/**
 * Selects the item without opening it.
 */
class SelectionClickListener : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Select the item if it isn't selected yet.
        if (!adapter.isSelected(position))
            adapter.toggleSelection(position)
        // Returning false leaves the long click unconsumed, so other handlers still receive it
        // after selection.
        return false
    }

}
