/*
 * Holds the rows and a sorted set of selected positions. Every row is cast to FlexibleItem, which
 * supplies its view type, creates its holder and binds it. Row holders call onItemTap and
 * onItemLongPress, which pass the position on to the listeners. Selection changes, moves and
 * removals keep the selected set in line with the rows and notify the RecyclerView. The remaining
 * state serves the lists built on top: a search filter applied through a main-thread handler, the
 * paging footer and load listener, the sticky header helper, and the drag helper that addListener
 * sets.
 */
package adapter2

import adapter.FlexibleItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemLongClickListener

/**
 * RecyclerView adapter over FlexibleItem rows: each row makes and binds its own view holder.
 * Positions can be selected ([mode] 1: one at a time, 2: several); a tap on a row goes to the
 * listener set with [setItemLongClickListener], a long press to the one set with
 * [setOnItemLongClickListener].
 */
open class ItemAdapter<T>(items: MutableList<T>? = null, var mode: Int = 1) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A list passed in is used directly rather than copied, so the caller's list changes together
     * with the adapter; null gets a new empty list.
     */
    private val items: MutableList<T> = items ?: ArrayList()
    /**
     * Being sorted, the set yields selected positions and selected items in ascending order; being
     * a set, it holds each position only once.
     */
    private val selected = sortedSetOf<Int>()
    private var itemListener: ItemLongClickListener? = null

    /**
     * Replaces any earlier tap listener; null stops taps from being reported.
     */
    fun setItemLongClickListener(listener: ItemLongClickListener?) {
        itemListener = listener
    }

    /** Called by the row's holder on a tap. */
    fun onItemTap(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the row is being removed or is not bound, so such a tap is dropped.
        if (position != RecyclerView.NO_POSITION) itemListener?.onItemLongClick(this, holder.itemView, position)
    }

    private var longPressListener: ItemLongClickListener? = null

    /** Listener of a long press on a row; its answer says whether the press was consumed. */
    fun setOnItemLongClickListener(listener: ItemLongClickListener?) {
        longPressListener = listener
    }

    /** Called by the row's holder on a long press. */
    fun onItemLongPress(holder: RecyclerView.ViewHolder): Boolean {
        val position = holder.bindingAdapterPosition
        // A press with no listener, or one whose listener returns false, is not consumed; the ==
        // true check turns a null answer into false.
        return position != RecyclerView.NO_POSITION &&
            longPressListener?.onItemLongClick(this, holder.itemView, position) == true
    }

    /**
     * A position out of range gives null instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    /**
     * Every row must be a FlexibleItem; a row of any other type throws ClassCastException here.
     */
    private fun row(position: Int) = items[position] as FlexibleItem<*>

    override fun getItemCount() = items.size

    /**
     * Each row's own view type decides which recycled holders the list may reuse for it.
     */
    override fun getItemViewType(position: Int) = row(position).itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        items.map { it as FlexibleItem<*> }.first { it.itemViewType == viewType }.createViewHolder(parent, this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, ArrayList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        row(position).bindPayloads(this, holder, position, payloads)

    fun isSelected(position: Int) = position in selected

    /** Selects or deselects [position]; in single mode another selection is cleared first. */
    fun toggleSelection(position: Int) {
        // remove returns true when the position was already selected, which makes the call a
        // deselect: toggling 4 while 4 is held simply removes it.
        if (!selected.remove(position)) {
            // Outside multi mode (2), the old positions are copied, the set is cleared and each
            // old row is redrawn before the new position is added. For example, in mode 1 with 3
            // selected, toggling 5 redraws 3 as unselected and then selects 5.
            if (mode != 2) selected.toList().also { selected.clear() }.forEach { notifyItemChanged(it) }
            selected.add(position)
        }
        // The toggled row is redrawn in both cases.
        notifyItemChanged(position)
    }

    /**
     * Positions that no longer fall within the rows are skipped instead of throwing.
     */
    fun getSelectedItems(): List<T> = selected.mapNotNull { items.getOrNull(it) }

    /** Selects [position] if it is not yet (in single mode the only selection). */
    fun select(position: Int) {
        if (position !in selected) toggleSelection(position)
    }

    open fun clearSelection() {
        // The positions are copied before clearing, so each formerly selected row can still be
        // redrawn.
        selected.toList().also { selected.clear() }.forEach { notifyItemChanged(it) }
    }

    /** Replaces the rows; the selection is dropped. */
    open fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        // Positions are not kept, because in the new list they may point to different rows.
        selected.clear()
        notifyDataSetChanged()
    }

    /** The editor screens' name for the tap listener ([setItemLongClickListener]). */
    fun setOnItemClickListener(listener: ItemLongClickListener?) = setItemLongClickListener(listener)

    /** The row at [position], or null out of range (= [getItem]). */
    fun getItemOrNull(position: Int): T? = getItem(position)

    /** The selected rows' positions, in ascending order. */
    fun selectedPositions(): List<Int> = selected.toList()

    /** Removes the row at [position] (if any); the selection is dropped. */
    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        // The selection is dropped rather than shifted, because every position after the removed
        // row moves down by one.
        selected.clear()
        // In batch mode the caller must notify the list itself, for example through removeRange,
        // once its removals are done.
        if (!batchMode) notifyItemRemoved(position)
    }

    /** The rows, read-only (the editor's lists read them as `items`, see ItemAdapterRows.kt). */
    val itemList: List<T> get() = items

    /** Adds [item] as the last row. */
    fun addItem(item: T) {
        items.add(item)
        // After the add, the new row sits at the last index.
        notifyItemInserted(items.size - 1)
    }

    /** The tap listener set with [setItemLongClickListener]; nested lists pass their rows' taps up to it. */
    val longClickListener: ItemLongClickListener? get() = itemListener

    /** This adapter has no header or footer rows: only positions outside its rows count as such. */
    fun isHeaderOrFooter(position: Int): Boolean = position !in 0 until itemCount

    /** Run when the adapter is set on a RecyclerView (the reorderable lists add their drag support there). */
    var onAttached: ((RecyclerView) -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        onAttached?.invoke(recyclerView)
        // The RecyclerView is stored after the hook runs, so inside onAttached getRecyclerView
        // still returns the previous value, which is null on the first attach.
        attachedRecyclerView = recyclerView
    }

    /** Moves the row at [from] to [to] (a drag); a selection moves with its row. */
    fun moveItem(from: Int, to: Int) {
        // The row is removed and then inserted at "to", so the rows between the two positions
        // shift by one toward the row's old place.
        items.add(to, items.removeAt(from))
        // For example, moving from 1 to 4 with {1, 3} selected turns 1 into 4 and 3, which lies in
        // 2..4, into 2. Moving from 4 to 1 with {2} selected turns 2, which lies in 1..3, into 3.
        val wasSelected = selected.map { if (it == from) to else if (from < to && it in from + 1..to) it - 1 else if (to < from && it in to until from) it + 1 else it }
        selected.clear()
        selected.addAll(wasSelected)
        notifyItemMoved(from, to)
    }

    /** A recycled row view: the row last bound to it (see BaseItem) is told, to undo what its bind added. */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView.getTag(timewarp.scan.video.timewarpscan.R.id.boundRow) as? FlexibleItem<*>)?.unbindViewHolder(this, holder)
        // The tag is cleared after the unbind, so a later recycle of the same view does not unbind
        // that row a second time.
        holder.itemView.setTag(timewarp.scan.video.timewarpscan.R.id.boundRow, null)
    }

    /** The drag support of a reorderable list (set by addListener with an ItemEventListener); a drag handle starts drags with it. */
    var dragHelper: androidx.recyclerview.widget.ItemTouchHelper? = null
    /** The search filter (trimmed, lower case) the expand dialog's SearchTextWatcher sets; empty shows every row. */
    var filterText: StringBuilder = StringBuilder()

    /** Every row as it was before the first search, so later searches (and clearing the box) start from all of them. */
    val unfilteredItems: MutableList<T> = ArrayList()

    /** Main-thread handler: message 2 (obj = the unfiltered rows) shows the rows whose searchText contains [filterText]. */
    val handler: android.os.Handler by lazy {
        // The handler is built lazily on the main looper, so filtering runs on the main thread
        // whichever thread sends the message.
        android.os.Handler(android.os.Looper.getMainLooper()) { msg ->
            if (msg.what != 2) return@Handler false
            // The rows are copied because setItems clears items, and the copy keeps them when obj
            // is that same list. Without a list in obj, the saved unfilteredItems are used.
            @Suppress("UNCHECKED_CAST") val all = (msg.obj as? List<T>)?.toList() ?: unfilteredItems.toList()
            val query = filterText.toString()
            // The query is compared as it stands, so it must already be lower case: "bold" matches
            // a row whose text is "Script Bold", because the row's text is lowercased first.
            setItems(if (query.isEmpty()) all else all.filter { searchText(it).lowercase().contains(query) })
            // Returning true marks the message as handled.
            true
        }
    }

    /** The selected rows' positions in ascending order, as the Java bindings read them (= [selectedPositions]). */
    fun getSelectedPositions(): List<Int> = selectedPositions()

    /** How many rows are selected (the action mode's title count). */
    fun getSelectedItemCount(): Int = selected.size

    /** While set, [removeItem] takes rows out without telling the list; [removeRange] tells it per run of rows. */
    var batchMode = false

    /** Tells the list that [count] rows from [start] were taken out in [batchMode]; the payload is not used. */
    fun removeRange(start: Int, count: Int, payload: Any?) {
        notifyItemRangeRemoved(start, count)
    }

    /** The RecyclerView this adapter is set on, or null (see [getRecyclerView]). */
    private var attachedRecyclerView: RecyclerView? = null

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The reference is cleared only when the adapter is detached from the same RecyclerView,
        // so a detach from an older one does not wipe out the newer one.
        if (attachedRecyclerView === recyclerView) attachedRecyclerView = null
    }

    /** The RecyclerView this adapter is set on, or null when it is on none. */
    fun getRecyclerView(): RecyclerView? = attachedRecyclerView

    /** The paging footer: the progress row LoadMoreRunnable shows at the end while the next page loads. */
    @JvmField
    var scrollableFooter: FlexibleItem<*>? = null

    /** The footer rows now at the end of the rows, in order (LoadMoreRunnable adds the paging footer here). */
    @JvmField
    val scrollableFooters: MutableList<FlexibleItem<*>> = ArrayList()

    /** Whether [item] is the paging footer. */
    fun isScrollableFooter(item: FlexibleItem<*>?): Boolean = item != null && item === scrollableFooter

    /** Inserts [list] at [position] (kept within the rows); [notify] tells the list. */
    fun addAllAt(position: Int, list: List<T>, notify: Boolean) {
        // The position is clamped to the rows: with 8 rows, position 12 inserts at 8 and -1
        // inserts at 0.
        val at = position.coerceIn(0, items.size)
        items.addAll(at, list)
        // Without notify, the caller must notify the list, because the rows are already in place.
        if (notify) notifyItemRangeInserted(at, list.size)
    }

    /** Asked for the next page once the paging footer is shown (LoadMoreRunnable). */
    @JvmField
    var moreListener: app.adapter.listener.ItemSelectionListener? = null

    /** Whether a page load runs; [hideLoading] clears it. */
    val loadingOwner: ObservingAdapter.LoadingOwner by lazy { ObservingAdapter.LoadingOwner() }

    /** Ends the loading state (through the owner's handler, on the main thread). */
    fun hideLoading() {
        // The message number is not read there. Posting to the main-looper handler moves the reset
        // onto the main thread, whichever thread calls this.
        loadingOwner.handler.sendEmptyMessage(0)
    }

    /** The sticky header helper while sticky headers are on (StickyHeaderToggleRunnable). */
    @JvmField
    var stickyHeaders: list.adapter.StickyHeaderHelper<T>? = null

    /** Where the sticky header is shown. */
    @JvmField
    var stickyHeaderContainer: ViewGroup? = null

    /** Which rows are section headers. */
    @JvmField
    var stickyHeaderConfig: list.adapter.StickyHeaderHelper.Config? = null

    /**
     * Sticky headers count as on whenever a helper is set; clearStickyHeaders leaves the helper
     * set.
     */
    fun isStickyHeadersEnabled(): Boolean = stickyHeaders != null

    /** Removes the shown sticky header until the next refresh. */
    fun clearStickyHeaders() {
        stickyHeaders?.clearHeaders()
    }

    companion object {
        /** Java callers' updateItems with Kotlin's default mask (the animate flag is not used): [setItems]. */
        @JvmStatic
        fun <T> `updateItems$default`(adapter: ItemAdapter<T>, list: List<T>, animate: Boolean, mask: Int, marker: Any?) =
            adapter.setItems(list)
    }
}

/**
 * The text a row is searched by (ItemAdapter's filter): a remote font's name, a local font file's or an asset font's
 * file name without extension; any other row by its data's (or its own) toString().
 */
fun searchText(row: Any?): String {
    val data = (row as? ui.items.ExpandableDataItem<*>)?.data ?: row
    return when (data) {
        is app.model.FontResponse.FontItem -> data.name
        is java.io.File -> data.nameWithoutExtension
        is String -> data.substringAfterLast('/').substringBeforeLast('.')
        else -> data?.toString().orEmpty()
    }
}
