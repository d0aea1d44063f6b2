/*
 * A sticker category row that reuses ColorListItem's feature but has its own layout. Its bind
 * replaces the ItemView setup with binding variables: the tiers as 9, the feature as 1 and
 * selection as 2.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

class StickerCategoryItem(
    category: CategoryFeature
) : ColorListItem(category, R.layout.item_sticker_category) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(9, feature.getTiers())
        viewHolder.binding.setVariable(1, feature)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

}
