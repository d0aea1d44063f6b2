/*
 * Shows one brush type. The brush is bound as variable 1, and variable 2 holds whether the adapter
 * marks this position selected.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.BrushType
import timewarp.scan.video.timewarpscan.R

class BrushItem(
    val data: BrushType
) : BaseItem(R.layout.item_brush) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        // The cast holds because the inherited createViewHolder wraps each inflated layout in a
        // BindingViewHolder.
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, data)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    override fun isHidden(): Boolean {
        return true
    }

}
