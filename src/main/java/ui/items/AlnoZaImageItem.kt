/*
 * Shows one AssetItem in a data-bound list row, and isHidden returns true unconditionally.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.AssetItem
import timewarp.scan.video.timewarpscan.R

class AlnoZaImageItem(
    val data: AssetItem,
) : BaseItem(R.layout.item_alnoza_image) {

    override fun isHidden(): Boolean {
        return true
    }

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The cast fails unless the holder is a BindingViewHolder; variable id 1 gets the asset
        // and id 2 the selection flag.
        with((holder as BindingViewHolder).binding) {
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
        }
    }


}
