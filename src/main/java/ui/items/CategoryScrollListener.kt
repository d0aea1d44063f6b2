/*
 * On every scroll of the nested list, calls onEvent on the outer adapter's long-click listener
 * when that listener is an ActionListenerBase, and does nothing otherwise.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import app.widget.ActionListenerBase

class CategoryScrollListener(
    val categoryItem: CategoryItem
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (categoryItem.adapter?.longClickListener as? ActionListenerBase)?.onEvent()
    }


}
