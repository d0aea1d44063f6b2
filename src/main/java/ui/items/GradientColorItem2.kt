/*
 * Row for a ColorGradient on item_fit_background_gradient_color. bind casts to BindingViewHolder,
 * then sets the gradient under variable id 1 and the adapter's selection state for the position
 * under id 2; isHidden returns true.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.ColorGradient
import timewarp.scan.video.timewarpscan.R

class GradientColorItem2(
    val gradientColorData: ColorGradient,
) : BaseItem(R.layout.item_fit_background_gradient_color) {

    override fun isHidden(): Boolean {
        return true
    }

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        with((holder as BindingViewHolder).binding) {
            setVariable(1, gradientColorData)
            setVariable(2, adapter.isSelected(position))

        }
    }




}
