package adapter2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemEventListener

/**
 * Lets an [ItemAdapter]'s rows be dragged up and down (long press): each step moves the row in the
 * adapter and tells the [listener]; drag start and end reach it as state changes. No swipe.
 */
class RowMoveCallback(
    private val adapter: ItemAdapter<*>,
    private val listener: ItemEventListener,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        adapter.moveItem(from, to)
        listener.onItemRangeMoved(adapter, from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        listener.onStateChanged(adapter, viewHolder, viewHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION)
    }
}
