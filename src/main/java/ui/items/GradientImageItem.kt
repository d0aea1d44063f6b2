/*
 * Shows one image asset in the gradient list. The AssetItem is bound as variable 1, and variable 2
 * holds whether the adapter selects this position.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.AssetItem
import timewarp.scan.video.timewarpscan.R

class GradientImageItem(
    val image: AssetItem
) : BaseItem(R.layout.item_gradient_image) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        // The cast holds for holders made by the inherited createViewHolder.
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, image)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    override fun isHidden(): Boolean {
        return true
    }
}
