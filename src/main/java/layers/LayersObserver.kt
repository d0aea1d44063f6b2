/*
 * A null list is shown as empty, which clears the adapter instead of keeping old rows. The rows
 * are set before scrollToSelectedSticker runs, so the scroll works on the new list.
 */
package layers

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment
import ui.items.StickerLayerItem

/**
 * Shows the built layer rows (LayerStateHolder.layersFlow) and selects the selected sticker's row.
 * [kind] is the decompiled dispatcher's; the layers list uses 0.
 */
internal class LayersObserver(private val fragment: StickerLayersFragment, private val kind: Int) :
    Observer<List<StickerLayerItem>?> {
    override fun onChanged(value: List<StickerLayerItem>?) {
        fragment.layerAdapter().setItems(value ?: emptyList())
        fragment.scrollToSelectedSticker()
    }
}
