/*
 * Holds a requested selection until the next list arrives, then applies it once.
 */
package app.editor.dialog

import adapter2.ItemAdapter
import ui.items.ExpandableDataItem

/**
 * The expand dialog's list adapter: a position set before a new list (ListUpdateConsumer, from the dialog's
 * countSelector) is selected once that list is applied, since [setItems] starts a list with no selection.
 */
class ExpandItemAdapter : ItemAdapter<ExpandableDataItem<*>>() {
    /**
     * The value -1 means no selection is pending.
     */
    private var pendingSelection = -1

    fun setSelectedPosition(position: Int) {
        pendingSelection = position
    }

    override fun setItems(list: List<ExpandableDataItem<*>>) {
        super.setItems(list)
        if (pendingSelection != -1) select(pendingSelection)
        // Cleared after every list, so one requested position applies to a single list only.
        pendingSelection = -1
    }
}
