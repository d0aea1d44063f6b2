/*
 * Row for a bundled font. On each full bind it hands three values to the row's data binding: the
 * preview name, the font info, and the adapter's item at this position.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.AssetFontInfo
import timewarp.scan.video.timewarpscan.R

internal class FontAssetItem(val previewName: String, val fontAsset: AssetFontInfo) :
    BaseItem(R.layout.item_font_asset) {
    override fun isHidden(): Boolean =
        true

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(6, previewName)
        binding.setVariable(1, fontAsset)
        binding.setVariable(2, adapter.getItem(position))
    }
}
