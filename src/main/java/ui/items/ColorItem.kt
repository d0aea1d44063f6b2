/*
 * Data-bound row for one ColorData on item_color. bind sets the color under variable id 1 and the
 * adapter's selection state for the position under id 2, and isHidden returns true.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

class ColorItem(
    val colorData: ColorData,
) : BaseItem(R.layout.item_color) {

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
            setVariable(1, colorData)
            setVariable(2, adapter.isSelected(position))
        }
    }


}
