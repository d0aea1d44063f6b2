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


    /**
     * Sets ItemView fields directly rather than through binding variables. Icon and label pass
     * through toString, so getIcon must yield a usable string.
     */
    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        with(holder.itemView.findViewById<ItemView>(R.id.view)) {
            itemIcon = categoryFeature.getIcon().toString()
            itemText = categoryFeature.getLabel().toString()
            // Read from the adapter on every bind, so a selection change shows only after a
            // rebind.
            isSelected = adapter.isSelected(position)
        }
    }
}
