/*
 * The paging state lives in loading, hasMore and loadedSize. A bind near the end sets loading and
 * posts LoadMoreRunnable; the next setItems clears loading and compares the new row count with
 * loadedSize to decide whether more pages remain. setEndlessScrollListener must be called first to
 * set the listener, the progress row and the starting count, and without a listener no bind ever
 * starts a load.
 */
package adapter2

import adapter.FlexibleItem
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemSelectionListener

/**
 * An ItemAdapter whose list grows at its end: when a row within [endlessScrollThreshold] of the end
 * is bound, a progress row is appended and the listener loads the next page (LoadMoreRunnable); the page arrives
 * as a new list ([setItems]). A page shorter than [endlessPageSize] ends the loading.
 */
open class EndlessItemAdapter<T>(items: MutableList<T>? = null, mode: Int = 1) : ItemAdapter<T>(items, mode) {

    /** The listener that loads the next page ([onLoadMore]) and hears when there is none ([noMoreLoad]). */
    interface EndlessScrollListener {
        fun onLoadMore(adapter: ItemAdapter<*>)
        fun noMoreLoad(adapter: ItemAdapter<*>)
    }

    /**
     * Sets how many rows from the end trigger a load. With 1, only the last row does; with 3 and
     * 10 rows, positions 7 to 9 do.
     */
    var endlessScrollThreshold = 1
    /**
     * With 0 no page is ever judged short, so this adapter never ends the paging by itself.
     */
    var endlessPageSize = 0
    private var endlessListener: EndlessScrollListener? = null
    private var progressItem: T? = null
    private var loading = false
    private var hasMore = true
    /**
     * Holds the row count at the last setItems, or at the time the listener was set, and is the
     * baseline for measuring the next page.
     */
    private var loadedSize = 0

    fun setEndlessScrollListener(listener: EndlessScrollListener?, progressItem: T?) {
        endlessListener = listener
        this.progressItem = progressItem
        // LoadMoreRunnable adds this footer (once) and hands the load to moreListener.
        scrollableFooter = progressItem as? FlexibleItem<*>
        moreListener = listener?.let { MoreListener(it) }
        hasMore = true
        loading = false
        // The rows already present are the baseline, so the first page is measured from them.
        loadedSize = itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val listener = endlessListener ?: return
        // For example, with 20 rows and a threshold of 1, binding position 19 starts a load and
        // position 18 does not. While a load runs, or after the last page, nothing starts.
        if (loading || !hasMore || position < itemCount - endlessScrollThreshold) return
        // The flag is set before posting, so further binds in the same frame do not post a second
        // load.
        loading = true
        // Changing the list while a row is bound is not allowed: the progress row and the load wait a frame.
        holder.itemView.post(LoadMoreRunnable(this))
    }

    /** The paging listener as the load-more runnable calls it (onSelected = [EndlessScrollListener.onLoadMore]). */
    private class MoreListener(private val listener: EndlessScrollListener) : ItemSelectionListener {
        override fun onSelected(adapter: ItemAdapter<*>) = listener.onLoadMore(adapter)
        override fun onDeselected(adapter: ItemAdapter<*>) = Unit
    }

    override fun setItems(list: List<T>) {
        // The progress row is dropped by identity, whether or not the new list still holds it, and
        // is also taken off the footers so it does not remain shown.
        val rows = list.filter { it !== progressItem }
        scrollableFooters.removeAll { it === progressItem }
        if (loading) {
            loading = false
            // For example, with a page size of 20 and 40 rows loaded, a new list of 55 rows added
            // only 15, which is under 20, so paging ends; a list of 60 rows keeps it going.
            if (endlessPageSize > 0 && rows.size - loadedSize < endlessPageSize) {
                hasMore = false
                endlessListener?.noMoreLoad(this)
            }
        }
        // The count is updated on every setItems, even outside a load, so the next comparison
        // starts from the current list.
        loadedSize = rows.size
        super.setItems(rows)
    }
}
