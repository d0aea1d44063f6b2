/*
 * Handles a long press on a list row and returns a Boolean to the caller.
 */
package app.adapter.listener

import adapter2.ItemAdapter
import android.view.View

interface ItemLongClickListener {
    fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean
}
