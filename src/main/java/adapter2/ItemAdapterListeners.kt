/*
 * Dispatches on the listener's type. Each kind sets a different hook on the adapter, and setting
 * one replaces any earlier listener of that kind. For reordering, the drag helper is built only
 * when the adapter is attached: a RowMoveCallback is wrapped in a DragSwipeCallback with
 * long-press drag on, and the resulting helper is stored in dragHelper.
 */
package adapter2

import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.listener.ItemEventListener
import app.adapter.listener.ItemLongClickListener

/**
 * The editor lists' addListener on an [ItemAdapter]: a tap listener ([ItemLongClickListener], as
 * setItemLongClickListener) or a reorder listener ([ItemEventListener]: once the adapter is on its
 * RecyclerView the rows can be dragged up and down, and it hears each move). Other listener kinds
 * have nothing to hear on this adapter.
 */
fun ItemAdapter<*>.addListener(listener: Any) {
    // An object of none of the three kinds is ignored without error; an object that matches more
    // than one kind gets the first matching branch only.
    when (listener) {
        is ItemLongClickListener -> setItemLongClickListener(listener)
        is ItemEventListener -> onAttached = { recyclerView ->
            val callback = list.adapter.DragSwipeCallback(RowMoveCallback(this, listener)).apply { longPressDragEnabled = true }
            ItemTouchHelper(callback).also { dragHelper = it }.attachToRecyclerView(recyclerView)
            listener.onAdapterAttached(this)
        }
        // A long-press listener (the text palette list's delete): it hears the row pressed, the press is consumed.
        is app.adapter.listener.ItemPositionListener -> setOnItemLongClickListener(object : ItemLongClickListener {
            override fun onItemLongClick(adapter: ItemAdapter<*>, view: android.view.View, position: Int): Boolean {
                listener.onPositionChanged(adapter, position)
                // Returning true consumes the press.
                return true
            }
        })
    }
}
