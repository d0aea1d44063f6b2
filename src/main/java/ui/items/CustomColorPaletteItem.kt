/*
 * Palette row whose colorData is a var defaulting to ColorData(0). bind writes its current value
 * under id 1 and the selection flag under id 2, so a new color appears only after rebinding;
 * isHidden returns true.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

class CustomColorPaletteItem(
    var colorData: ColorData = ColorData(0)
) : BaseItem(R.layout.item_color_palette_custom) {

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
