/*
 * Row for a layer group on item_group_layer; bind writes only the icon and name strings into the
 * data binding.
 */
package ui.items

import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

/***
 * An item representing a layer group.
 * @property id the group id
 */
class LayerGroupItem(
    val id: String,
    val name:String,
    val icon:String,
    var unlockTypes:List<Tier>
) : BaseItem(R.layout.item_group_layer) {

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The icon goes under variable id 5 and the name under id 4; setVariable returns false and
        // sets nothing for an id the layout does not declare.
        with((holder as BindingViewHolder).binding) {
            setVariable(5, icon)
            setVariable(4, name)
        }
    }

}
