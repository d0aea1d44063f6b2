package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

internal class CategoryUI(
    private val categoryFeature: CategoryFeature
) : NeonBindingBase(categoryFeature, R.layout.item_emoji_feature, 4) {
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
     * Identity depends only on categoryFeature, so two wrappers around equal features are equal
     * and hash alike, whatever their position.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryUI) return false

        if (categoryFeature != other.categoryFeature) return false

        return true
    }

    /**
     * Kept consistent with equals: hashing the same single field.
     */
    override fun hashCode(): Int {
        return categoryFeature.hashCode()
    }
}
