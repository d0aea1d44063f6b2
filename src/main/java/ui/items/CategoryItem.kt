/*
 * Shows a quote category as a row hosting a nested RecyclerView of its QuoteItems. The nested
 * adapter and the scroll listener are built once, lazily, and reused on every rebind.
 * bindViewHolderAt records the outer adapter, which both listeners read to reach its long-click
 * listener, and adds the scroll listener that unbindViewHolder removes.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.QuoteCategory
import timewarp.scan.video.timewarpscan.R

class CategoryItem(
    val categoryData: QuoteCategory,
    val quotes:List<QuoteItem>
) : BaseItem(R.layout.item_quote_category) {


    /**
     * Null until bindViewHolderAt runs, so long clicks in the nested list before then yield false.
     */
    var adapter: ItemAdapter<*>? = null

    val adapterLazy = lazy {
        ItemAdapter<QuoteItem>(
            quotes.toMutableList(),
            2
        ).apply {
            setItemLongClickListener(
                CategoryClickListener(this@CategoryItem)
            )
        }
    }

    val scrollListenerLazy = lazy {
        CategoryScrollListener(this)
    }
    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapterLazy.value
    }

    override fun unbindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder) {
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // Removal matches because the lazy value is the same instance that bindViewHolderAt added.
        recyclerView.removeOnScrollListener(scrollListenerLazy.value)
    }

    override fun bindViewHolderAt(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.bindViewHolderAt(adapter, holder, position)
        this.adapter = adapter
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.addOnScrollListener(scrollListenerLazy.value)

    }
}
