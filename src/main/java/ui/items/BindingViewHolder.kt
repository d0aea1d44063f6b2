/*
 * An item holder that also keeps its data binding, so rows can set layout variables on it.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.databinding.ViewDataBinding
import viewholder.ItemViewHolder

class BindingViewHolder(
    val binding: ViewDataBinding,
    adapter: ItemAdapter<*>,
    clickable: Boolean
) : ItemViewHolder(binding.root, adapter, clickable)
