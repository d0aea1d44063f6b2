/*
 * Row that holds one emoji pack as a nested list. Its child adapter is built once from a copy of
 * the emoji list and reused on every bind. Long clicks inside the nested list are forwarded to the
 * outer adapter recorded in bindViewHolderAt.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

class EmojiCategory(private val emojiId: String, val emojis: List<EmojiItem>) :
    BaseItem(R.layout.item_emoji_list) {

    private val childAdapter: ItemAdapter<EmojiItem> by lazy {
        ItemAdapter(emojis.toMutableList(), 2).apply {
            mode = 1
            setItemLongClickListener(EmojiListClickListener(this@EmojiCategory))
        }
    }

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = childAdapter

    }

    /**
     * Null until the first bindViewHolderAt runs; while it is null, long clicks in the nested list
     * return false.
     */
    var adapter: ItemAdapter<*>? = null
    override fun bindViewHolderAt(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.bindViewHolderAt(adapter, holder, position)
        this.adapter = adapter
    }

    /** The emoji pack's id (the pager's selected pack). */
    val packId: String get() = emojiId
}
