/*
 * Another stateless singleton on item_fit_border_pick whose empty bind leaves the inflated layout
 * unchanged at any position.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import timewarp.scan.video.timewarpscan.R

object BorderPickOtherItem : BaseItem(R.layout.item_fit_border_pick) {

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

    }
}
