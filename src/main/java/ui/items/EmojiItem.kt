/*
 * One emoji cell whose full bind pushes only the asset's file path into the row's data binding.
 * What the cell shows therefore depends only on assetFilePath.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.Tier
import app.model.AssetItem
import timewarp.scan.video.timewarpscan.R

class EmojiItem(categoryId: String, val emojis: List<Tier>, val data: AssetItem) :
    BaseItem(R.layout.item_emoji) {

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(5, data.assetFilePath)
    }
}
