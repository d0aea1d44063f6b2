/*
 * A flexible item that owns sub-items of type S and tracks whether it is expanded.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView

interface ParentItem<VH : RecyclerView.ViewHolder, S : FlexibleItem<*>> : FlexibleItem<VH> {
    fun getSubItems(): List<S>
    fun getSubItemCount(): Int
    fun getIsExpanded(): Boolean
    fun collapse()
}
