/*
 * Binds one background color choice into its row. On every full bind it pushes three things into
 * the row's data binding: the color data, the raw color string, and whether the adapter marks this
 * position as selected.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

class BackgroundGroupColorItem(
    val colorValue: String,
    val colorData: ColorData,
) : BaseItem(R.layout.item_fit_background_group_color) {

    override fun isHidden(): Boolean =
        true

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1, colorData)
        binding.setVariable(2, adapter.isSelected(position))
        binding.setVariable(8, colorValue)
    }
}
