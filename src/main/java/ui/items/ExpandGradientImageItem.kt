/*
 * An image-asset row for an expandable list. The AssetItem is stored as Any in data and bound as
 * variable 1, with this position's selection as variable 2.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.AssetItem
import timewarp.scan.video.timewarpscan.R

class ExpandGradientImageItem(
    item: AssetItem
) : ExpandableDataItem<Any>(item, R.layout.item_expand_gradient_image) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, data)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }
}
