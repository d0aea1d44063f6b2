/*
 * A click listener that is also asked to load more items.
 */
package app.adapter.listener

interface ItemLoadListener : ItemClickListener {
    fun onLoadMore()
}
