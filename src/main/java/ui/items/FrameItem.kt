/*
 * Full-span list item that shows a frame image and reflects whether the adapter has its position
 * selected.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

class FrameItem(
    val title: String?,
    val id: String,
    val imagePath: String
) : BaseItem(R.layout.item_frame) {

    override val isFullSpan = true

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only imagePath and the selection state are bound; title and id are not used here.
        with((holder as BindingViewHolder).binding) {
            setVariable(1, imagePath)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
