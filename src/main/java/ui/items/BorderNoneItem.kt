/*
 * Stateless singleton row on item_fit_border_none; bind is empty, so the row shows only what that
 * layout itself defines.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import timewarp.scan.video.timewarpscan.R

object BorderNoneItem : BaseItem(R.layout.item_fit_border_none) {


    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

    }
}
