package ui.items

import adapter2.ItemAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R
import viewholder.ItemViewHolder
import items.AbstractItem

abstract class BaseItem(
    @LayoutRes val layoutRes: Int,
    val clickable: Boolean = false
) : AbstractItem<ItemViewHolder>() {

    /**
     * Always returns a BindingViewHolder, which subclass casts depend on. attachToRoot is false
     * because RecyclerView attaches item views itself.
     */
    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): ItemViewHolder {
        return BindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.getContext()),
                layoutRes,
                parent,
                false
            ),
            adapter,
            clickable
        )
    }
    /** Whether the row takes a whole line of a grid. */
    open val isFullSpan: Boolean get() = false

    /**
     * The adapter's bind step. Rows name their bind hook in one of three ways (bind, bindViewHolder,
     * bindItem, the same step under the names the rows were written with); each row overrides one,
     * the others stay empty. bindViewHolderAt runs first so rows can keep the adapter; the row is
     * kept on the view (tag boundRow) so ItemAdapter can unbind it when the view is recycled.
     */
    override fun bindPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemView.setTag(R.id.boundRow, this)
        bindViewHolderAt(adapter, holder, position)
        bind(adapter, holder, position, payloads)
        bindViewHolder(adapter, holder, position, payloads)
        bindItem(adapter, holder, position, payloads)
    }

    /** Binds the row's data to its holder (rows written with this name). */
    open fun bind(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {}

    /** Binds the row's data to its holder (rows written with this name). */
    open fun bindViewHolder(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<*>) {}

    /** Binds the row's data to its holder (rows written with this name). */
    open fun bindItem(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {}
}
