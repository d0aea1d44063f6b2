/*
 * Told the adapter and the new position when a position changes.
 */
package app.adapter.listener

import adapter2.ItemAdapter

interface ItemPositionListener {
    fun onPositionChanged(adapter: ItemAdapter<*>, position: Int)
}
