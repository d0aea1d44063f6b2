/*
 * Sets the contract every adapter row follows: a view type and a string identifier, state flags,
 * lifecycle hooks, and creating and binding view holders. Each create and bind call receives the
 * ItemAdapter that drives it. The bind methods take a plain RecyclerView.ViewHolder rather than
 * VH.
 */
package adapter

import adapter2.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface FlexibleItem<VH : RecyclerView.ViewHolder> {
    val itemViewType: Int
    val identifier: String
    fun isEnabled()
    fun isSelectable():Boolean
    fun isDraggable():Boolean
    fun isHidden():Boolean
    fun onPrepare()
    fun onRecycle()
    fun onRelease()
    fun createViewHolder(parent: ViewGroup,adapter:ItemAdapter<*>): VH
    fun bindViewHolderAt(adapter:ItemAdapter<*>,holder: RecyclerView.ViewHolder, position:Int)

    fun bindViewHolder(adapter:ItemAdapter<*>,holder: RecyclerView.ViewHolder)

    fun bindPayloads(adapter:ItemAdapter<*>,holder: RecyclerView.ViewHolder, position:Int, payloads: MutableList<Any>)

    fun unbindViewHolder(adapter:ItemAdapter<*>,holder: RecyclerView.ViewHolder)
    fun setSelected2(selected: Boolean)

    fun addSubItem(item:FlexibleItem<*>)
}
