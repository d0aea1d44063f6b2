package ui.items

import adapter2.ItemAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import holder.ItemViewHolder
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
}
