/*
 * Row showing an AssetItem on item_fit_background_gradient_image. bind writes the asset under id 1
 * and the flag from adapter.isSelected(position) under id 2, and isHidden returns true.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.AssetItem
import timewarp.scan.video.timewarpscan.R

class GradientImageItem2(
    val imageData: AssetItem,
) : BaseItem(R.layout.item_fit_background_gradient_image) {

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
            setVariable(1, imageData)
            setVariable(2, adapter.isSelected(position))
        }
    }


}
