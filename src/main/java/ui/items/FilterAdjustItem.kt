/*
 * Shows one effect adjustment. The adjustment is bound as variable 1, and variable 2 holds whether
 * the adapter selects this position. isHidden reports true.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Effect
import timewarp.scan.video.timewarpscan.R

class FilterAdjustItem(
    val adjustData: Effect.EffectAdjust
) : BaseItem(R.layout.item_filter_adjust) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        // The cast holds because the inherited createViewHolder builds a BindingViewHolder.
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, adjustData)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    override fun isHidden(): Boolean {
        return true
    }

}
