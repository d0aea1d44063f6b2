/*
 * Binds one ColorData under data-binding variable id 1 on item_colorword_color. Unlike the other
 * color rows it passes no selection flag, and it keeps isHidden as inherited.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

class ColorWordItem(
    val colorData: ColorData,
) : BaseItem(R.layout.item_colorword_color) {


    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        with((holder as BindingViewHolder).binding) {
            setVariable(1, colorData)
        }
    }


}
