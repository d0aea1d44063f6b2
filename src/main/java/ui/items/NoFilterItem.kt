package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import timewarp.scan.video.timewarpscan.R

/***
 * An item representing the option with no filter applied.
 */
class NoFilterItem : BaseItem(R.layout.item_filter_none) {

    /**
     * No data or selection state is bound, so this row looks the same at every position.
     */
    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // nothing to bind
    }




}
