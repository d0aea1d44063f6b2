/*
 * Selectable row for one sticker layer, with lock, visibility and drag controls. Click and touch
 * listeners are attached once, when the view holder is created. Binding takes one of two paths: a
 * payload naming the state update refreshes only the two toggle buttons, while any other bind
 * rebinds the whole row.
 */
package ui.items

import adapter2.ItemAdapter
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import viewholder.ItemViewHolder
import events.UiEvent
import timewarp.scan.video.timewarpscan.R

class StickerLayerItem(val previewName: String, val sticker: UiEvent) :
    BaseItem(R.layout.item_sticker_layer) {
    override fun isHidden(): Boolean =
        true

    override fun isSelectable(): Boolean =
        true

    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A state-only payload refreshes just the lock and visibility buttons
        if (payloads.isNotEmpty() && payloads.any {
                it.toString() == "payLoadUpdateStateSticker"
            }) {
            // A selected button means the inverse state: isUnlocked false selects the lock button,
            // and isShow false selects the view button.
            holder.itemView.findViewById<AppCompatImageView>(R.id.buttonLock).isSelected = sticker.isUnlocked.not()
            holder.itemView.findViewById<AppCompatImageView>(R.id.buttonView).isSelected = sticker.isShow.not()
        } else {
            // Only this full path refreshes the selection flag; the payload path leaves it as it
            // was.
            val binding = (holder as BindingViewHolder).binding
            binding.setVariable(1, sticker)
            binding.setVariable(6, previewName)
            binding.setVariable(2, adapter.isSelected(position))
        }
    }

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): ItemViewHolder {
        // Listeners are set here rather than in bindItem, so each view holder gets them once and
        // keeps them across rebinds.
        val viewHolder = super.createViewHolder(parent, adapter)
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.buttonLock).setOnClickListener(
            AdapterClickListener2(adapter, viewHolder)
        )
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.buttonView).setOnClickListener(
            AdapterClickForwarder(adapter, viewHolder)
        )
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.buttonDrag).setOnTouchListener(
            AdapterTouchListener(adapter, viewHolder)
        )

        return viewHolder
    }
}
