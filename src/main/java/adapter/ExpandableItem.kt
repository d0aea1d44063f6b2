/*
 * A flexible item that can name its parent item and react when it is expanded.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView

interface ExpandableItem<VH : RecyclerView.ViewHolder,H : ChildItem<*>> : FlexibleItem<VH> {
    fun getParentItem(): H
    fun onExpand()
}
