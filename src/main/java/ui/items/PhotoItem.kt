/*
 * Decoration row on item_decoration that binds its DecorationItem under variable id 1 and its Tier
 * list under id 9. Because decorations is a var, reassigning it shows on the next bind.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.editor.Tier
import app.model.DecorationItem
import timewarp.scan.video.timewarpscan.R

class PhotoItem(
    var decorations: List<Tier>,
    val data: DecorationItem,
) : BaseItem(R.layout.item_decoration) {

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        with((holder as BindingViewHolder).binding) {
            setVariable(1, data)
            setVariable(9, decorations)

        }
    }



}
