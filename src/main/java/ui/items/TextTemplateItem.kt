/*
 * Shows a text template row. The text is bound as variable 5 and this position's selection as
 * variable 2. fontData and templates travel with the item but are not bound here.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.Tier
import app.fonts.TextTemplateType
import timewarp.scan.video.timewarpscan.R

class TextTemplateItem(
    val text: String,
    val fontData: TextTemplateType,
    val templates: List<Tier>
) : BaseItem(R.layout.item_text_template) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(5, text)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    override fun isHidden(): Boolean {
        return true
    }

}
