/*
 * Pins a copy of a section header above a RecyclerView. attach registers a scroll listener and
 * forces a first refresh, and each scroll then calls refresh. refresh takes the adapter position
 * of the list's first child, walks back until config reports a header, and binds that row into a
 * new holder placed alone in container. headerPosition remembers what is shown, so unforced
 * refreshes skip rebinding, and detach removes the listener and clears the header.
 */
package list.adapter

import adapter2.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the current section's header row pinned in [container] above a list: on each scroll the header is the
 * nearest row at or above the first visible one that [config] calls a header, bound into a view of its own
 * (adapter2.StickyHeaderToggleRunnable makes and attaches one, StickyHeaderRefreshRunnable refreshes it).
 */
class StickyHeaderHelper<T>(
    private val adapter: ItemAdapter<T>,
    private val container: ViewGroup?,
    private val config: Config?
) {
    /** Says which rows are section headers. */
    fun interface Config {
        fun isHeader(position: Int): Boolean
    }

    private var recyclerView: RecyclerView? = null
    private var headerPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = refresh(false)
    }

    fun attach(recyclerView: RecyclerView?) {
        // Detaching first keeps the listener on only one list when attach is called again; passing
        // null leaves the helper detached.
        detach()
        this.recyclerView = recyclerView ?: return
        recyclerView.addOnScrollListener(scrollListener)
        refresh(true)
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        clearHeaders()
    }

    /** Finds the header of the first visible row and shows it; [force] binds it again even when it is unchanged. */
    fun refresh(force: Boolean) {
        val list = recyclerView ?: return
        // With no children, as when the list is empty or not laid out, this is NO_POSITION (-1),
        // which skips the loop and clears the header.
        var position = list.getChildAt(0)?.let { list.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        // Example: the first visible row is 7 and headers are at 0 and 5, so positions 7, 6 and 5
        // are checked and the walk stops at 5. A null config means no row is a header, so the walk
        // ends at -1.
        while (position >= 0 && config?.isHeader(position) != true) position--
        if (position < 0) {
            clearHeaders()
            return
        }
        val box = container ?: return
        if (position == headerPosition && !force) return
        // A fresh holder is created each time the header changes, so the pinned view never shares
        // a holder with the list's own rows.
        val holder = adapter.onCreateViewHolder(box, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        box.removeAllViews()
        box.addView(holder.itemView)
        box.visibility = View.VISIBLE
        headerPosition = position
    }

    /** Removes the shown header (the list shows none until the next refresh). */
    fun clearHeaders() {
        headerPosition = RecyclerView.NO_POSITION
        container?.removeAllViews()
    }
}
