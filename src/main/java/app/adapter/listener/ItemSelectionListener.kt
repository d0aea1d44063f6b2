/*
 * Paired callbacks for an adapter becoming selected or deselected.
 */
package app.adapter.listener

import adapter2.ItemAdapter

interface ItemSelectionListener {
    fun onSelected(adapter: ItemAdapter<*>)
    fun onDeselected(adapter: ItemAdapter<*>)
}
