/*
 * Long-press handler that closes the suggestion sheet and hands the adapter position to the
 * sheet's listener.
 */
package app.ui

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener

class SuggestionClickListener(val dialog: SheetEntryPoint): ItemLongClickListener {

    override fun onItemLongClick(itemAdapter: ItemAdapter<*>, itemView: View, position: Int): Boolean {
        // The sheet is dismissed before navigation, and false is returned.
        dialog.dismiss()
        dialog.listener?.navigateToDetail(position)
        return false
    }
}
