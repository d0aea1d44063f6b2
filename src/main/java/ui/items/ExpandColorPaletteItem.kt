/*
 * A palette row for an expandable list. The palette comes from ExpandableDataItem.data and is
 * bound as variable 1, with this position's selection as variable 2.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorPalette
import timewarp.scan.video.timewarpscan.R

class ExpandColorPaletteItem(
    data: ColorPalette
) : ExpandableDataItem<ColorPalette>(data, R.layout.item_expand_color_palette) {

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
