/*
 * Expandable, searchable row for a bundled font asset. Each full bind passes its preview name, the
 * font info and this position's selection flag to the data binding.
 */
package ui.items

import adapter2.ItemAdapter
import adapter.Searchable
import androidx.recyclerview.widget.RecyclerView
import app.model.AssetFontInfo
import timewarp.scan.video.timewarpscan.R

internal class ExpandFontAssetItem(val previewName: String, assetFontInfo: AssetFontInfo) :
    ExpandableDataItem<Any>(assetFontInfo, R.layout.item_expand_font_asset), Searchable {
    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(6, previewName)
        binding.setVariable(1, data)
        binding.setVariable(2, adapter.isSelected(position))
    }

    /**
     * Case-insensitive substring test on previewName, so "rob" matches "Roboto" and an empty query
     * matches every item.
     */
    override fun matchesQuery(query: String): Boolean {
        return previewName.contains(query, ignoreCase = true)
    }
}
