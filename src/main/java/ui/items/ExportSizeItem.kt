/*
 * Row for one export resolution preset. Each full bind hands the preset, and whether the adapter
 * marks this position as selected, to the row's data binding; payloads are ignored.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.ResolutionPreset
import timewarp.scan.video.timewarpscan.R

internal class ExportSizeItem(val sizeData: ResolutionPreset) :
    BaseItem(R.layout.item_export_size) {

    override fun isHidden(): Boolean =
        true

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1, sizeData)
        binding.setVariable(2, adapter.isSelected(position))
    }
}
