/*
 * Lets each grid item span as many columns as its ExpandableItem's viewType, or one column when
 * the adapter has no item there.
 */
package app.editor.dialog

import androidx.recyclerview.widget.GridLayoutManager
import ui.items.ExpandableItem
import ui.items.viewType

class GridSpanSizeLookup(private val adapter: ExpandItemsDialog<Any>) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return (adapter.adapter.getItem(position) as ExpandableItem?)?.viewType ?: 1
    }
}
