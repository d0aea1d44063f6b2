/*
 * A border color row that binds its color as variable 1 and this position's selection as variable
 * 2. It shares its layout with FitBorderColorDataItem.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

class FitBorderColorItem(
    val color: ColorData
) : BaseItem(R.layout.item_fit_border_color) {

    /** The border list's click listener's name for [color]. */
    val colorData: ColorData get() = color

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        // This works because the inherited createViewHolder wraps every inflated layout in a
        // BindingViewHolder. Both color and colorData read the same bound object.
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, color)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    override fun isHidden(): Boolean {
        return true
    }
}
