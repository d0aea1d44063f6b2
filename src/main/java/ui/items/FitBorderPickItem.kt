/*
 * A single shared row. Its empty bind leaves the inflated layout unchanged, whatever the position
 * or selection.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

object FitBorderPickItem : BaseItem(R.layout.item_fit_border_pick) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
    }

}
