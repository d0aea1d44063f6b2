/*
 * Callback interfaces for SelectableAdapter events. Each method receives the adapter itself, so
 * one listener object can serve several adapters. Implementers override the method names declared
 * here, which differ from the interface names.
 */
package listener

import adapter.SelectableAdapter
import android.view.View

/** A tap on a row of a SelectableAdapter (its name kept from the app; the call is onItemLongClick). */
interface OnItemClickListener {
    fun onItemLongClick(adapter: SelectableAdapter<*>, view: View, position: Int): Boolean
}

/** A long press on a row of a SelectableAdapter, with the row's position. */
interface OnItemLongClickListener {
    fun onPositionChanged(adapter: SelectableAdapter<*>, position: Int)
}

/** The row count of a SelectableAdapter after a change ([onItemRemoved] gets the new count). */
interface OnItemCountChangedListener {
    fun onItemRemoved(adapter: SelectableAdapter<*>, np: Int)
}
