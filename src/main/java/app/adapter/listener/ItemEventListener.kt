package app.adapter.listener

import adapter2.ItemAdapter

/**
 * Adds attach and move notifications on top of click handling.
 */
interface ItemEventListener : ItemClickListener {
    fun onAdapterAttached(adapter: ItemAdapter<*>)

    fun onItemRangeMoved(adapter: ItemAdapter<*>, fromPosition: Int, toPosition: Int)
}
