/*
 * Connects DragSwipeCallback to an ItemAdapter. A move is first checked, then applied to the
 * adapter's rows and selection, and finally reported to the listener with the same positions.
 */
package adapter2

import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemEventListener
import list.adapter.DragSwipeCallback

/**
 * An [ItemAdapter]'s side of its rows' drag ([DragSwipeCallback]): each step moves the row in the
 * adapter and tells the [listener]; drag start and end reach it as state changes. No swipe.
 */
class RowMoveCallback(
    private val adapter: ItemAdapter<*>,
    private val listener: ItemEventListener,
) : DragSwipeCallback.SwipeAdapterCallback {

    override fun canMoveItem(fromPosition: Int, toPosition: Int) =
        fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // The adapter moves first, so the listener already sees the new order.
        adapter.moveItem(fromPosition, toPosition)
        listener.onItemRangeMoved(adapter, fromPosition, toPosition)
    }

    /**
     * A release is not reported to the listener.
     */
    override fun onItemReleased(position: Int, actionState: Int) {}

    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int) {
        // A null holder is passed on with NO_POSITION, and the swipe direction is not passed on.
        listener.onStateChanged(adapter, viewHolder, viewHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION)
    }
}
