/*
 * A selectable list row for one language code: it inflates its own view holder and binds the
 * title, icon and selection state through LanguageUtils and the adapter.
 */
package ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.dialog2.BaseRecyclerAdapter
import databinding.ItemSelectLanguageBinding
import viewholder.ItemViewHolder

class LanguageItem (val data: Int) : BaseRecyclerAdapter() {
    override fun isHidden() = true

    /**
     * Binds every field on each call and ignores payloads; the root view's selected state follows
     * the adapter's selection at this position.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val binding = (holder as LanguageViewHolder).binding
        val isSelected = adapter.isSelected(position)
        binding.text.text = LanguageUtils.title(data)
        binding.image.setImageResource(LanguageUtils.iconRes(data))
        binding.root.isSelected = isSelected
    }

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): LanguageViewHolder
        = LanguageViewHolder(ItemSelectLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false), adapter)

    class LanguageViewHolder(val binding: ItemSelectLanguageBinding, adapter: ItemAdapter<*>)
        :ItemViewHolder(binding.root, adapter, false)

}
