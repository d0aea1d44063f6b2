/*
 * Data-bound item_layer_color row for one ColorData. bind requires a BindingViewHolder and sets
 * the color under id 1 and the adapter's selection state under id 2; isHidden returns true.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

class LayerColorItem(
    val colorData: ColorData,
) : BaseItem(R.layout.item_layer_color) {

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
