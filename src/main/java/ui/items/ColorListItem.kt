/*
 * Shows a feature's icon and label in an ItemView and marks it selected when the adapter selects
 * this position. The class is open, so subclasses can reuse the feature with another layout.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.feature.Feature
import com.jibase.view.ItemView
import timewarp.scan.video.timewarpscan.R

open class ColorListItem(
    val feature: Feature,
    @LayoutRes layoutRes: Int = R.layout.item_feature
) : BaseItem(layoutRes) {

    override fun isHidden(): Boolean {
        return true
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.findViewById<ItemView>(R.id.view).apply {
            val icon = feature.getIcon()
            // An Int icon is used as a resource id; any other value is passed as its toString
            // text.
            if(icon is Int) {
                setItemIcon(icon as Int)
            }
            else {
                setItemIcon(icon.toString())
            }

            val label = feature.getLabel()
            // Labels follow the same rule: an Int is a resource id, and anything else is used as
            // text.
            if(label is Int) {
                setItemText(label as Int)
            }
            else {
                setItemText(label.toString())
            }

            // Selection is reapplied on every bind, so a recycled view does not keep the state of
            // an earlier position.
            isSelected = adapter.isSelected(position)
        }
    }

}
