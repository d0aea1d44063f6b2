/*
 * Forwards a long click from an emoji pack's nested list, as received, to the outer adapter's
 * long-click listener. Returns false when either is missing.
 */
package ui.items

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener

class EmojiListClickListener(val item: EmojiCategory) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        return item.adapter?.longClickListener?.onItemLongClick(adapter, view, position)
            ?: false
    }
}
