/*
 * Relays long clicks from a category's nested quote list to the outer adapter's long-click
 * listener stored on the CategoryItem, returning false when either is null.
 */
package ui.items

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener

class CategoryClickListener(
    val categoryItem: CategoryItem
) : ItemLongClickListener {


    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        return categoryItem.adapter?.longClickListener?.onItemLongClick(adapter,view,position) ?: false
    }
}
