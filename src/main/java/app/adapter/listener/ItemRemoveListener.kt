/*
 * Told the adapter and the position of a removed item.
 */
package app.adapter.listener

import adapter2.ItemAdapter

interface ItemRemoveListener {
    fun onItemRemoved(adapter: ItemAdapter<*>, position: Int)
}
