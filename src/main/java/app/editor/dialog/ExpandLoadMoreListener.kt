/*
 * Turns the adapter's load-more callback into a loadMoreFonts call on the dialog and ignores
 * deselection.
 */
package app.editor.dialog

import adapter2.ItemAdapter
import app.adapter.listener.ItemSelectionListener

class ExpandLoadMoreListener(
        val dialog: IExpandItemsDialog<Any>
) : ItemSelectionListener {

    override fun onSelected(adapter: ItemAdapter<*>) {
        dialog.loadMoreFonts()
    }

    override fun onDeselected(adapter: ItemAdapter<*>) {
    }
}
