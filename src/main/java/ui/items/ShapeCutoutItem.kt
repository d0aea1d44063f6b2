/*
 * Row for one cutout shape asset. Each full bind pushes the asset, and whether the adapter marks
 * this position as selected, into the row's data binding.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.AssetItem
import timewarp.scan.video.timewarpscan.R

internal class ShapeCutoutItem(val shapeData: AssetItem) : BaseItem(R.layout.item_shape_cutout) {
    override fun isHidden(): Boolean =
        true

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1, shapeData)
        binding.setVariable(2, adapter.isSelected(position))
    }
}
