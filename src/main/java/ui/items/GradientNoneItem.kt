/*
 * A single shared row whose bind does nothing, so every position shows the layout as inflated.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

object GradientNoneItem : BaseItem(R.layout.item_gradient_none) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
    }

}
