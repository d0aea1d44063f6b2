/*
 * Row for a ColorData using item_fit_background_color. bind requires a BindingViewHolder, then
 * sets the color under id 1 and whether the adapter has this position selected under id 2;
 * isHidden returns true.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

class ColorOptionItem(
    val colorData: ColorData,
) : BaseItem(R.layout.item_fit_background_color) {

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
