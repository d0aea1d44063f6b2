/*
 * DiffUtil treats two rows as one item when their identifier values match, and as unchanged only
 * when the items are equal; an index past either list's end reads as null instead of throwing.
 */
package list.adapter

import adapter.FlexibleItem
import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback comparing an old and a new list of items.
 */
class DiffCallback<T : FlexibleItem<*>>(
    var oldList: List<T>,
    var newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two out-of-range positions therefore compare null with null and count as the same item.
        return oldList.getOrNull(oldItemPosition)?.identifier == newList.getOrNull(newItemPosition)?.identifier
    }

}
