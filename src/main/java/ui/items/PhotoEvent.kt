/*
 * Expandable decoration row whose data is a Data pair of unlock tiers and a decoration. A full
 * bind passes both halves to the row's data binding.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.Tier
import app.model.DecorationItem
import timewarp.scan.video.timewarpscan.R

internal class PhotoEvent(data: Data) :
    ExpandableDataItem<PhotoEvent.Data>(data, R.layout.item_expand_decoration) {
    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Here data is the inherited Data wrapper, so data.data is the DecorationItem itself.
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1, data.data)
        binding.setVariable(9, data.unLockType)

    }

    /**
     * Value type compared and hashed on both fields; hashCode is 31 × hash(unLockType) +
     * hash(data).
     */
    class Data(val unLockType: List<Tier>, val data: DecorationItem) {
        override fun toString(): String {
            return "Data(unLockType=${unLockType}, data=${data})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (unLockType != other.unLockType) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = unLockType.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }
    }
}
