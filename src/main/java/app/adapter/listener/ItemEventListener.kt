package app.adapter.listener

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds attach and move notifications on top of click handling.
 */
interface ItemEventListener : ItemClickListener {
    fun onAdapterAttached(adapter: ItemAdapter<*>)

    fun onItemRangeMoved(adapter: ItemAdapter<*>, fromPosition: Int, toPosition: Int)

    /** A drag starts or ends on the row of [viewHolder] (null when it ends). */
    fun onStateChanged(adapter: ItemAdapter<*>, viewHolder: RecyclerView.ViewHolder?, position: Int) {}

    /** A reorder listener has nothing to do on a tap. */
    override fun onItemClick(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {}
}
