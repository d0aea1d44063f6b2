/*
 * A single shared row that only inflates its layout. Its bind hook sets nothing, so every position
 * shows the same view.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

object ColorPaletteCreateItem : BaseItem(R.layout.item_color_palette_create) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
    }

}
