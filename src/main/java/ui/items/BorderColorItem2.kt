package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

internal class BorderColorItem2(val colorData: ColorData) : BaseItem(R.layout.item_fit_border_color) {
    override fun isHidden(): Boolean =
        true

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Requires a BindingViewHolder; the color and whether this position is selected are
        // bound on every full bind.
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1, colorData)
        binding.setVariable(2, adapter.isSelected(position))
    }
}
