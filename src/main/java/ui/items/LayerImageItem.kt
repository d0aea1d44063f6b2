/*
 * Row for an image path on item_layer_image. bind passes the path string under variable id 1 and
 * the adapter's selection state under id 2, and isHidden returns true.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import timewarp.scan.video.timewarpscan.R

class LayerImageItem(
    val path: String,
) : BaseItem(R.layout.item_layer_image) {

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
            setVariable(1, path)
            setVariable(2, adapter.isSelected(position))
        }
    }

}
