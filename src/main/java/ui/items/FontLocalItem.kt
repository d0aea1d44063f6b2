/*
 * Row for a font file on the device. On each full bind it hands three values to the row's data
 * binding: the preview name, the FileItem, and the adapter's item at this position.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.FileItem
import timewarp.scan.video.timewarpscan.R

internal class FontLocalItem(val previewName: String, val fontData: FileItem) :
    BaseItem(R.layout.item_font_local) {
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
        binding.setVariable(1, fontData)
        binding.setVariable(2, adapter.getItem(position))
    }
}
