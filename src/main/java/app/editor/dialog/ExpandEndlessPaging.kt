/*
 * Adds endless scrolling to any ItemAdapter through extension functions. Each adapter's paging
 * state lives in a weak map, so the state is dropped together with its adapter.
 * setLoadMoreListener hooks two listeners to that state. The scroll listener starts a load near
 * the end by appending the progress row and asking for a page. The data observer ends the load at
 * the next full change, and it finishes the paging when the page brought too few rows.
 */
package app.editor.dialog

import adapter2.ItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemSelectionListener
import java.util.WeakHashMap

/** Endless paging state of one ItemAdapter (the expand dialog's font list). */
private class EndlessPaging {
    var pageSize = 0
    var threshold = 1
    var listener: ItemSelectionListener? = null
    var progressRow: Any? = null
    var loading = false
    var countBefore = 0
    var finished = false
}

/**
 * Weak keys let an adapter that is no longer referenced be collected together with its state.
 */
private val pagingStates = WeakHashMap<ItemAdapter<*>, EndlessPaging>()

private val ItemAdapter<*>.paging: EndlessPaging get() = pagingStates.getOrPut(this) { EndlessPaging() }

/** Rows per page: a page that brings fewer new rows ends the paging (listener.onDeselected). */
fun ItemAdapter<*>.setEndlessPageSize(size: Int) { paging.pageSize = size }

/** How close (in rows) to the end the list may scroll before the next page is asked for. */
fun ItemAdapter<*>.setEndlessScrollThreshold(threshold: Int) { paging.threshold = threshold }

/**
 * Asks [listener] (onSelected) for the next page when the list scrolls within the threshold of its end, showing
 * [progressItem] as the last row meanwhile; the next setItems (the page's new list) ends that load.
 */
fun <T> ItemAdapter<T>.setLoadMoreListener(listener: ItemSelectionListener?, progressItem: T) {
    val state = paging
    state.listener = listener
    state.progressRow = progressItem
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (!state.loading) return
            state.loading = false
            // countBefore is taken before the progress row is added. With pageSize 20, countBefore
            // 40 and a new list of 55 rows, only 15 rows are new, which is fewer than 20, so
            // paging finishes. A pageSize of 0 never finishes.
            if (state.pageSize > 0 && itemCount - state.countBefore < state.pageSize) {
                state.finished = true
                state.listener?.onDeselected(this@setLoadMoreListener)
            }
        }
    })
    onAttached = { recyclerView ->
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val last = (rv.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                // With threshold 1 and 30 rows, a load starts once row 29 is visible. The loading
                // and finished flags stop repeated requests.
                if (state.loading || state.finished || itemCount == 0 || last < itemCount - state.threshold) return
                state.loading = true
                state.countBefore = itemCount
                // The row insertion and the page request run after the current scroll callback has
                // returned.
                rv.post {
                    @Suppress("UNCHECKED_CAST")
                    addItem(state.progressRow as T)
                    state.listener?.onSelected(this@setLoadMoreListener)
                }
            }
        })
    }
}
