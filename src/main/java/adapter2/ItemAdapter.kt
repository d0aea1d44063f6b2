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

    private val items: MutableList<T> = items ?: ArrayList()
    private val selected = sortedSetOf<Int>()
    private var itemListener: ItemLongClickListener? = null

    fun setItemLongClickListener(listener: ItemLongClickListener?) {
        itemListener = listener
    }

    /** Called by the row's holder on a tap. */
    fun onItemTap(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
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
        return position != RecyclerView.NO_POSITION &&
            longPressListener?.onItemLongClick(this, holder.itemView, position) == true
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    private fun row(position: Int) = items[position] as FlexibleItem<*>

    override fun getItemCount() = items.size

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
        if (!selected.remove(position)) {
            if (mode != 2) selected.toList().also { selected.clear() }.forEach { notifyItemChanged(it) }
            selected.add(position)
        }
        notifyItemChanged(position)
    }

    fun getSelectedItems(): List<T> = selected.mapNotNull { items.getOrNull(it) }

    /** Selects [position] if it is not yet (in single mode the only selection). */
    fun select(position: Int) {
        if (position !in selected) toggleSelection(position)
    }

    open fun clearSelection() {
        selected.toList().also { selected.clear() }.forEach { notifyItemChanged(it) }
    }

    /** Replaces the rows; the selection is dropped. */
    open fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        selected.clear()
        notifyDataSetChanged()
    }

    /** The tap listener set with [setItemLongClickListener]; nested lists pass their rows' taps up to it. */
    val longClickListener: ItemLongClickListener? get() = itemListener

    /** A recycled row view: the row last bound to it (see BaseItem) is told, to undo what its bind added. */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView.getTag(timewarp.scan.video.timewarpscan.R.id.boundRow) as? FlexibleItem<*>)?.unbindViewHolder(this, holder)
        holder.itemView.setTag(timewarp.scan.video.timewarpscan.R.id.boundRow, null)
    }
}
