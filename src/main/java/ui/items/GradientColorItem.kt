/*
 * Shows one color gradient. The gradient is bound as variable 1, and this position's selection as
 * variable 2; isHidden reports true.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorGradient
import timewarp.scan.video.timewarpscan.R

class GradientColorItem(
    val item: ColorGradient
) : BaseItem(R.layout.item_gradient_color) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        // The cast holds because the inherited createViewHolder always builds a BindingViewHolder.
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, item)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    override fun isHidden(): Boolean {
        return true
    }

}
