/*
 * A single shared row whose data is 0 and whose bind sets nothing.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

object ExpandProgressItem : ExpandableDataItem<Any>(0, R.layout.item_expand_progress) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
    }

    /**
     * Returns the fixed view type 4 wherever this object is used.
     */
    override fun getViewType(): Int {
        return 4
    }
}
