/*
 * Nests a category's items in an inner RecyclerView inside the outer list. The inner adapter is
 * made once per item and reattached on each bind. bindViewHolderAt keeps the outer adapter, which
 * is where AdapterClickListener sends long clicks from the inner list.
 */
package ui.items

import adapter2.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.scene.PagerSwipeInterceptor
import viewholder.ItemViewHolder
import timewarp.scan.video.timewarpscan.R

class AlnoZaCategoryItem(
    val categoryName: String,
    val categoryItems: List<BaseItem>
) : BaseItem(R.layout.item_alnoza_category) {

    var adapter: ItemAdapter<*>? = null

    /**
     * Lazy, so the copy of categoryItems and its long-click listener are built on the first bind
     * and reused after that. Later changes to the original list do not reach this adapter.
     */
    val categoryAdapter: ItemAdapter<BaseItem> by lazy {
        ItemAdapter(categoryItems.toMutableList(), 2).apply {
            mode = 1
            setItemLongClickListener(AdapterClickListener(this@AlnoZaCategoryItem))
        }
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        // Holders are recycled between rows, so each bind must set this item's own adapter on the
        // inner list.
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewCategory).adapter = categoryAdapter
    }

    override fun bindViewHolderAt(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int) {
        super.bindViewHolderAt(adapter, holder, position)
        // BaseItem.bindPayloads runs this before bindViewHolder, so the outer adapter is stored
        // before the inner list can report a long click.
        this.adapter = adapter
    }

    @Suppress("RemoveExplicitTypeArguments")
    override fun createViewHolder(
        parent: ViewGroup,
        adapter: ItemAdapter<*>
    ): ItemViewHolder {
        val viewHolder = super.createViewHolder(parent, adapter)
        val recyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerViewCategory)

        // Added at creation, once per holder, so recycled holders do not collect extra
        // interceptors. The outer RecyclerView's parent must be a ViewPager2, or the cast throws.
        recyclerView.addOnItemTouchListener(
            PagerSwipeInterceptor(
                recyclerView,
                parent.parent as ViewPager2
            )
        )

        return viewHolder
    }
}
