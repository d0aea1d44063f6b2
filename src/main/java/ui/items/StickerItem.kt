/*
 * Shows one sticker. The image path goes to binding variable 1 and the tier list to variable 9. No
 * selection state is bound, and categoryId is not used here.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

class StickerItem(
    val categoryId: String,
    var stickers: List<Tier>,
    val imagePath: String
) : BaseItem(R.layout.item_sticker) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, imagePath)
        // stickers is a var, so each bind shows whatever list the item holds at that moment.
        viewHolder.binding.setVariable(9, stickers)
    }

}
