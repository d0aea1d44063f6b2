/*
 * Row for a downloadable font entry. A full bind passes three values to the data binding: the font
 * item, the adapter's item at this position, and the unlock tiers.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.Tier
import app.model.FontResponse
import timewarp.scan.video.timewarpscan.R

/**
 * unlockTypes is mutable, but a new value shows only after the row is bound again.
 */
internal class FontRemoteItem(val data: FontResponse.FontItem, var unlockTypes: List<Tier>) : BaseItem(R.layout.item_font_remote) {
    override fun isHidden(): Boolean =
        true

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1, data)
        binding.setVariable(2, adapter.getItem(position))
        binding.setVariable(9, unlockTypes)
    }
}
