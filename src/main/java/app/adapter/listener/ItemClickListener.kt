/*
 * Receives a tap on a list row with its adapter, holder and position.
 */
package app.adapter.listener

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView

interface ItemClickListener {
    fun onItemClick(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int)
}
