/*
 * On a long click on an unselected preset, selects it and leaves custom mode, which drops field
 * focus and hides the keyboard. It always returns false.
 */
package app.editor.dialog

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener

class CustomSizeItemClickListener(
        val dialog: CustomSizeDialog
) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!adapter.isSelected(position)) {
            adapter.toggleSelection(position)
            dialog.setCustomContainerSelected(false)
        }
        return false

    }

}
