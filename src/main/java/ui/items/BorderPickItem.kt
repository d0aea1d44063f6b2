/*
 * Singleton row with no state for item_fit_border_pick; bind is empty, so every position renders
 * the layout as inflated.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import timewarp.scan.video.timewarpscan.R

object BorderPickItem : BaseItem(R.layout.item_fit_border_pick) {


    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

    }


}
