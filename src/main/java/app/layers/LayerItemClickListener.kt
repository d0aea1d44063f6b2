/*
 * Handles long-clicks on a layer row according to which child view was pressed. buttonLock and
 * buttonView each flip a sticker flag, refresh the layers and rebind the row with a payload. Any
 * other view clears the selection or posts the sticker index to the pager. Every branch returns
 * false.
 */
package app.layers

import android.view.View

import adapter2.ItemAdapter

import app.adapter.listener.ItemLongClickListener

import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment

import timewarp.scan.video.timewarpscan.R

import ui.items.StickerLayerItem

class LayerItemClickListener(val fragment: StickerLayersFragment) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A null item or a null sticker ends the handler with false. A non-null item of another
        // type makes the cast throw.
        val item = fragment.layerAdapter().getItemOrNull(position) as StickerLayerItem? ?: return false
        val sticker = item.sticker ?: return false

        when (view.id) {
            R.id.buttonLock -> {
                sticker.locked = !sticker.locked
                fragment.activityViewModel.refreshLayers()
                fragment.layerAdapter().notifyItemChanged(position, "payLoadUpdateStateSticker")
            }
            R.id.buttonView -> {
                sticker.visible = !sticker.visible
                fragment.activityViewModel.refreshLayers()
                fragment.layerAdapter().notifyItemChanged(position, "payLoadUpdateStateSticker")
            }
            else -> {
                if (fragment.layerAdapter().isSelected(position)) {
                    fragment.activityViewModel.clearSelection(true)
                } else {
                    // Rows run in reverse of the sticker order, so with 4 rows, position 0 posts
                    // index 3.
                    fragment.activityViewModel.pagerEvent.postValue(fragment.layerAdapter().getItemCount() - position - 1)
                }
            }
        }

        return false
    }

}
