/*
 * Expandable, searchable row for a font file. Each full bind passes its preview name, the FileItem
 * and this position's selection flag to the data binding.
 */
package ui.items

import adapter2.ItemAdapter
import adapter.Searchable
import androidx.recyclerview.widget.RecyclerView
import app.model.FileItem
import timewarp.scan.video.timewarpscan.R

internal class ExpandFontLocalItem(val previewName: String, fileItem: FileItem) :
    ExpandableDataItem<Any>(fileItem, R.layout.item_expand_font_local), Searchable {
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
     * Matches when previewName contains the query, ignoring case. For example, "SANS" matches
     * "OpenSans", and an empty query matches everything.
     */
    override fun matchesQuery(query: String): Boolean {
        return previewName.contains(query, ignoreCase = true)
    }
}
