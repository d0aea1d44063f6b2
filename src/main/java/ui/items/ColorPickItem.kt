/*
 * Stateless singleton row for item_color_pick whose bind writes nothing, leaving the inflated
 * layout as is.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import timewarp.scan.video.timewarpscan.R

object ColorPickItem : BaseItem(R.layout.item_color_pick) {


    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

    }
}
