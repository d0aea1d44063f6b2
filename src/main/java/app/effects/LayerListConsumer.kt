/*
 * Consumer that casts each emitted value to a list of sticker layer rows and sets it on the
 * holder's layersFlow; a value that is not a list throws ClassCastException.
 */
package app.effects

import app.layers.LayerStateHolder
import io.reactivex.rxjava3.functions.Consumer
import ui.items.StickerLayerItem

/** The layers list's rows handed to its state holder (kind 3 of the merged dispatcher ViewStateObserver, left pending). */
class LayerListConsumer(private val holder: LayerStateHolder, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(items: Any) {
        holder.layersFlow.setValue(items as List<StickerLayerItem>)
    }
}
