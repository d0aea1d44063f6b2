/*
 * Extends ItemAdapter in multi-select mode (2) and shares its list with the parent, so both read
 * and change the same rows. Listeners are kept in three lists and called in the order they were
 * added. Taps arrive through the parent's item listener, long presses through a view listener set
 * on each bind, and count changes after setItems or a range removal. The selection helpers work
 * through isSelected and toggleSelection, so every change goes through the parent's notifications.
 */
package adapter

import adapter2.ItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemLongClickListener
import listener.OnItemClickListener
import listener.OnItemCountChangedListener
import listener.OnItemLongClickListener

/**
 * ItemAdapter whose rows can be replaced, selected all at once and counted, reporting taps, long
 * presses and count changes to the listeners added to it.
 */
open class SelectableAdapter<T>(private val list: MutableList<T> = ArrayList()) : ItemAdapter<T>(list, 2) {

    private val clickListeners = ArrayList<OnItemClickListener>()
    private val longClickListeners = ArrayList<OnItemLongClickListener>()
    private val countListeners = ArrayList<OnItemCountChangedListener>()

    /** 0: none, 1: one at a time, 2: several. */
    var selectionMode: Int
        get() = mode
        set(value) {
            // Setting 1 makes the next new selection clear the old ones; rows that are already
            // selected stay selected until then.
            mode = value
        }

    /**
     * Returns the same list object the adapter changes, typed read-only, rather than a copy.
     */
    val items: List<T> get() = list

    init {
        setItemLongClickListener(object : ItemLongClickListener {
            // Every click listener is called: each call is evaluated before the "or", so none is
            // skipped. The tap counts as handled if any listener returns true.
            override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int) =
                clickListeners.fold(false) { handled, it -> it.onItemLongClick(this@SelectableAdapter, view, position) || handled }
        })
        // Rows taken out (removeItem, removeRange) report the count left, as setItems does.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Reports the size after the removal, for example 3 when 2 of 5 rows are removed; the
            // removed range itself is not passed on.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                countListeners.forEach { it.onItemRemoved(this@SelectableAdapter, list.size) }
        })
    }

    fun addOnItemClickListener(listener: OnItemClickListener) = clickListeners.add(listener)

    fun addOnItemLongClickListener(listener: OnItemLongClickListener) = longClickListeners.add(listener)

    fun addOnItemCountChangedListener(listener: OnItemCountChangedListener) = countListeners.add(listener)

    /** Binds the row and reports a long press on it to the long-press listeners. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // The listener is set again on every bind and replaces the previous one, so a recycled
        // view always reports its current row.
        holder.itemView.setOnLongClickListener {
            // The position is read when the press happens, so it can be NO_POSITION if the row is
            // being removed at that moment.
            longClickListeners.forEach { it.onPositionChanged(this, holder.bindingAdapterPosition) }
            // Returning true consumes the press, so no click follows it.
            true
        }
    }

    /** Replaces every row, clears the selection and reports the new count. */
    override fun setItems(items: List<T>) {
        // The selection is cleared while the old rows are still in place, because clearSelection
        // walks list.indices to find the selected positions.
        clearSelection()
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
        // The count listeners hear the new size even when it has not changed.
        countListeners.forEach { it.onItemRemoved(this, list.size) }
    }

    /**
     * Only rows that are not yet selected are toggled, so in multi-select mode every row ends up
     * selected, and each toggled row is redrawn once.
     */
    fun selectAll() = list.indices.filterNot { isSelected(it) }.forEach { toggleSelection(it) }

    /**
     * Deselects through toggleSelection, so each affected row gets its own change notification.
     * The filter reads the whole selection before any toggle changes it.
     */
    override fun clearSelection() = list.indices.filter { isSelected(it) }.forEach { toggleSelection(it) }

    /**
     * Counts through getSelectedItems, so a selected position beyond the end of the list is not
     * counted.
     */
    fun getSelectedCount() = getSelectedItems().size
}
