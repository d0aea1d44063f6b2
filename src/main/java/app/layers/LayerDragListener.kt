/*
 * Keeps the sticker view's layer order in step with drags in the layer list. Each reported move is
 * mapped to reversed sticker indices, those two stickers are swapped, and the view is redrawn.
 * State changes are only logged.
 */
package app.layers

import adapter2.ItemAdapter

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

import app.adapter.listener.ItemEventListener

import com.albevio.piceditor.photoeffect.view.ZoomStickerView as StickerContainerView

import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment

import java.util.Collections

class LayerDragListener(val fragment: StickerLayersFragment) : ItemEventListener {
    override fun onAdapterAttached(adapter: ItemAdapter<*>) {}
    override fun onItemRangeMoved(adapter: ItemAdapter<*>, fromPosition: Int, toPosition: Int) {
        // The adapter lists layers in reverse order of the view's sticker list
        val adapterItemCount = fragment.layerAdapter().getItemCount()
        // With 5 items, moving position 0 to position 1 maps to sticker indices 4 and 3.
        val from = adapterItemCount - fromPosition - 1
        val to = adapterItemCount - toPosition - 1
        val viewLayers: StickerContainerView = fragment.stickerView()
        // Returns without swapping if either index is negative or not below the sticker count.
        if (from < 0 || to < 0 || viewLayers.stickers.size <= from || viewLayers.stickers.size <= to) {
            return
        }

        // Exchanges only these two entries, and the stickers between them keep their places.
        Collections.swap(viewLayers.stickers, from, to)
        viewLayers.invalidate()
    }

    override fun onStateChanged(adapter: ItemAdapter<*>, viewHolder: RecyclerView.ViewHolder?, position: Int) {
        Log.d("LayerDragListener", "onChangeState---> " + position + " == " + viewHolder?.adapterPosition)
    }
}
