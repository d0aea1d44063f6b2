/*
 * A text template row for an expandable list. It binds the tiers as variable 9, the preview image
 * path as variable 1, and this position's selection as variable 2.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.Tier
import app.fonts.TextTemplateType
import timewarp.scan.video.timewarpscan.R

class ExpandTextTemplateItem(
    data: Data
) : ExpandableDataItem<ExpandTextTemplateItem.Data>(
    data,
    R.layout.item_expand_text_template
) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(9, data.unLockType)
        viewHolder.binding.setVariable(1, data.previewImageFile)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    /**
     * Groups what the row needs. The template type travels with the data for its readers, but it
     * is never bound to the layout.
     */
    data class Data(
        val unLockType: List<Tier>,
        val previewImageFile: String,
        val data: TextTemplateType
    )
}
