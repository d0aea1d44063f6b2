/*
 * A gradient row for an expandable list. Because the base is ExpandableDataItem<Any>, data is held
 * as Any and passed unchanged to binding variable 1; selection goes in variable 2.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorGradient
import timewarp.scan.video.timewarpscan.R

class ExpandGradientColorItem(
    item: ColorGradient
) : ExpandableDataItem<Any>(item, R.layout.item_expand_gradient_color) {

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
