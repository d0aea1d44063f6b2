/*
 * A single shared row that only inflates its layout. Its bind hook is empty, so nothing is set per
 * position.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

object FitBorderNoneItem : BaseItem(R.layout.item_fit_border_none) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
    }

}
