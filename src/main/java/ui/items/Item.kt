package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.ColorData
import timewarp.scan.video.timewarpscan.R

/***
 * An item representing a border color option.
 * @property data ColorData for the color option
 * @see ColorData
 */
data class Item(
    val data: ColorData,
) : BaseItem(R.layout.item_fit_border_color) {

    /**
     * Border color option using the ColorData it holds, bound with its selection flag.
     */
    override fun isHidden(): Boolean {
        return true
    }

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Two Items with equal data compare equal, since this is a data class; the cast requires a
        // BindingViewHolder.
        with((holder as BindingViewHolder).binding) {
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
        }
    }




}
