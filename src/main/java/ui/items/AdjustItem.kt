/*
 * A list row that binds its adjustment effect and its selection state into a data-bound layout.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Effect.EffectAdjust
import timewarp.scan.video.timewarpscan.R

/** A row of the adjust screen's filter list: the adjustment's icon and title, marked when selected. */
class AdjustItem(val filter: EffectAdjust) : BaseItem(R.layout.item_filter_adjust) {
    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // ItemViewBinding7: variable 1 is the effect, 2 the selected state.
        val binding = (holder as BindingViewHolder).binding
        // The holder must be a BindingViewHolder or the cast above throws. Payloads are ignored,
        // so a partial update rebinds both variables.
        binding.setVariable(1, filter)
        // The selection is read from the adapter on each bind, so the mark follows the current
        // selection.
        binding.setVariable(2, adapter.isSelected(position))
    }
}
