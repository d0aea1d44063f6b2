/*
 * Forwards a long click from a frame category's nested list, as received, to the outer adapter's
 * long-click listener. Returns false when none is set.
 */
package ui.items

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener

class FrameCategoryClickListener(val item: FrameCategoryItem) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        return item.adapter?.longClickListener?.onItemLongClick(adapter, view, position)
            ?: false
    }
}
