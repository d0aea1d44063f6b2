/*
 * Long-click handler for the expand dialog. For a visible expand type it sends the item's value to
 * the listener, if there is one, and dismisses the dialog; otherwise it only selects the item.
 */
package app.editor.dialog

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.fonts.ui.value

class ExpandItemClickListener(
        val dialog: IExpandItemsDialog<Any>
) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (dialog.expandType.visible) {
            val listener = dialog.listener
            if (listener != null) {
                // A missing item or value returns early, which leaves the dialog open.
                val item = dialog.adapter.getItem(position) ?: return false
                val value = item.value ?: return false
                listener.onResult(value)
            }
            dialog.dismiss()
        } else if (!dialog.adapter.isSelected(position)) {
            dialog.adapter.toggleSelection(position)
        }
        return false
    }
}
