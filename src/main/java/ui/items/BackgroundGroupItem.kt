package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.editor.FitMode
import timewarp.scan.video.timewarpscan.R

/***
 * An item representing a background group.
 * @property backgroundGroupData the group shown by this item
 */
class BackgroundGroupItem(
    val backgroundGroupData: FitMode
) : BaseItem(R.layout.item_fit_background_group) {

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the FitMode reaches the layout; bind passes no selection flag, so a selection
        // change needs no rebind.
        with((holder as BindingViewHolder).binding) {
            setVariable(1, backgroundGroupData)

        }
    }


}
