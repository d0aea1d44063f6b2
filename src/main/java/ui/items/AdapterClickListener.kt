/*
 * Relays long clicks from a category's inner list to the long-click listener of the outer adapter.
 */
package ui.items

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener

class AdapterClickListener(
    val owner: AlnoZaCategoryItem
) : ItemLongClickListener {

    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        // The inner adapter, view and inner position are passed through unchanged. This returns
        // false until a bind has stored the outer adapter, or while that adapter has no listener.
        return owner.adapter?.longClickListener?.onItemLongClick(adapter, view, position) ?: false
    }

}
