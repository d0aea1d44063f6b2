/*
 * Row for one Quote on item_quote, used inside CategoryItem's nested list; bind casts to
 * BindingViewHolder and sets the quote under variable id 1.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.Quote
import timewarp.scan.video.timewarpscan.R

class QuoteItem(
    val quoteData: Quote,
) : BaseItem(R.layout.item_quote) {

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        with((holder as BindingViewHolder).binding) {
            setVariable(1, quoteData)
        }

    }
}
