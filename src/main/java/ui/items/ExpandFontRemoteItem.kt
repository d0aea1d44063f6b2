/*
 * Expandable list item for a remote font entry that also carries a list of Tier values and can be
 * filtered by search text.
 */
package ui.items

import adapter.Searchable
import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.Tier
import app.model.FontResponse
import timewarp.scan.video.timewarpscan.R

class ExpandFontRemoteItem(
    data: FontResponse.FontItem,
    val items: List<Tier>
) : ExpandableDataItem<Any>(data, R.layout.item_expand_font_remote), Searchable {

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Binds the font data, the adapter's selection state for this position and the Tier list
        // to the layout's binding variables.
        with((holder as BindingViewHolder).binding) {
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
            setVariable(9, items)
        }
    }

    override fun matchesQuery(query: String): Boolean {
        // Case-insensitive substring match on the font name; an empty query matches every font.
        return (data as FontResponse.FontItem).name.contains(query, true)
    }

}
