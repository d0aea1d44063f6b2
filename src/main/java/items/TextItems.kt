/*
 * Builds the rows of the quote screen. A TextPageItem is one page for a QuoteCategory; binding it
 * fills an inner RecyclerView with a fresh ItemAdapter of TextItem rows, one per quote. A TextItem
 * inflates a quote row, shows the quote's content and reports a click to whichever adapter bound
 * it.
 */
package items

import adapter2.ItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Quote
import app.model.QuoteCategory
import timewarp.scan.video.timewarpscan.R

/*
 * The edit-text screen's quote lists: a page per category (TextPageItem) listing its quotes
 * (TextItem); a tap on a quote goes to the pager adapter's tap listener, which copies the quote
 * into the text field.
 */

/** The quote's text. */
fun Quote.text(): String = content

/** One quote row. */
class TextItem(val content: Quote) : AbstractItem<RecyclerView.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_quote, parent, false)) {}

    /**
     * Payloads are ignored, so every bind sets the text and the click listener anew; a reused
     * holder therefore cannot keep an earlier quote's text or listener.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.findViewById<TextView>(R.id.tvQuote).text = content.text()
        // The click hands the holder itself, not the quote, to onItemTap of the adapter that did
        // the binding.
        holder.itemView.setOnClickListener { adapter.onItemTap(holder) }
    }
}

/**
 * One category's page: its quotes in a list whose taps are passed to [pager]'s tap listener
 * (as taps on the list's own adapter, whose rows are TextItems).
 */
class TextPageItem(val category: QuoteCategory, private val pager: ItemAdapter<*>) : AbstractItem<RecyclerView.ViewHolder>() {
    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_page, parent, false)) {}

    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val list = holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewQuotes)
        list.layoutManager = LinearLayoutManager(list.context)
        // A new adapter is built from category.items on every bind, so a reused page shows only
        // its current category; long presses on quotes are handed to pager's longClickListener.
        list.adapter = ItemAdapter<TextItem>(category.items.map { TextItem(it) }.toMutableList()).apply {
            setItemLongClickListener(pager.longClickListener)
        }
    }
}
