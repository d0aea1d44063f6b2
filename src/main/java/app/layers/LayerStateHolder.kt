/*
 * Holds layer panel state: a visibility flag that starts true and a layer list that starts null.
 */
package app.layers

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

import ui.items.StickerLayerItem

class LayerStateHolder : BaseViewModel() {

    val visibleFlag = OneShotLiveData(true)
    internal val layersFlow = OneShotLiveData<List<StickerLayerItem>?>(null)
}
