/*
 * Row for one frame category that shows the category's frames in a nested list. The child adapter
 * is built lazily from a copy of the items and reused across binds. bindViewHolderAt records the
 * outer adapter so that long clicks can be forwarded there.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

class FrameCategoryItem(val category: DataCategory) :
    BaseItem(R.layout.item_frame_category) {

    private val childAdapterLazy: ItemAdapter<FrameItem> by lazy {
        ItemAdapter(category.items.toMutableList(), 2).apply {
            mode = 1
            setItemLongClickListener(FrameCategoryClickListener(this@FrameCategoryItem))
        }
    }

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = getChildAdapter()
        // Keeps the nested list from the most recent bind. After recycling, this view may be
        // showing another row.
        recyclerView = holder.itemView.findViewById(R.id.recyclerView)
    }

    fun getChildAdapter(): ItemAdapter<FrameItem> {
        return childAdapterLazy
    }

    var adapter: ItemAdapter<*>? = null
    var recyclerView: RecyclerView? = null
    override fun bindViewHolderAt(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.bindViewHolderAt(adapter, holder, position)
        this.adapter = adapter
    }
}
