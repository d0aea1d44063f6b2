/*
 * Presents a CategoryFeature in a list through two binding paths. bindViewHolder fills an
 * ItemView's icon, text and selected state directly. bindItem pushes the feature and the adapter's
 * item at the position into data binding. Equality and hashing use only categoryFeature, so two
 * CategoryUI instances match exactly when their features compare equal.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import com.jibase.view.ItemView
import timewarp.scan.video.timewarpscan.R

/***
 * An item representing a feature category.
 * @property categoryFeature the category shown by this item
 * @see CategoryFeature
 */
data class CategoryUI(
    val categoryFeature: CategoryFeature,
) : NeonBindingBase(categoryFeature, 0, 6) {


    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        with(holder.itemView.findViewById<ItemView>(R.id.view)) {
            itemIcon = categoryFeature.getIcon().toString()
            itemText = categoryFeature.getLabel().toString()
            isSelected = adapter.isSelected(position)
        }
    }

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as BindingViewHolder).binding
        binding.setVariable(1, categoryFeature)
        binding.setVariable(2, adapter.getItem(position))
    }

    override fun toString(): String {
        return "CategoryUI(categoryFeature=$categoryFeature)"
    }

    /**
     * Overrides the data-class equality explicitly; CategoryFeature is itself a data class, so its
     * icon, pack and unlocks all take part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryUI) return false

        if (categoryFeature != other.categoryFeature) return false

        return true
    }

    override fun hashCode(): Int {
        return categoryFeature.hashCode()
    }
}
