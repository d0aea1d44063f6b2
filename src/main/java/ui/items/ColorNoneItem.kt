/*
 * Stateless singleton row on item_color_none; its bind is empty, so no position-specific data
 * reaches the view.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import timewarp.scan.video.timewarpscan.R

object ColorNoneItem : BaseItem(R.layout.item_color_none) {



    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {

    }
}
