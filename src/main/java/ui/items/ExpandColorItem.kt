/*
 * Expandable color row. Each full bind passes the wrapped ColorData and the adapter's item at this
 * position to the row's data binding, and nothing is read from payloads.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

internal class ExpandColorItem(colorData: ColorData) : ExpandableDataItem<ColorData>(colorData, R.layout.item_expand_color) {
    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1,data)
        binding.setVariable(2, adapter.getItem(position))
    }
}
