/*
 * Loads the pickable colours on the io scheduler and turns them into colour items. The list is
 * posted on the ui scheduler. The palette, colour and save-event fields are holders that this
 * class itself never writes.
 */
package app.editor.palette

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.brush2.Background
import app.model.ColorData
import app.model.ColorPalette
import app.scene.Schedulers
import catalog.PaletteLoader
import io.reactivex.rxjava3.core.Single
import ui.items.BaseItem
import ui.items.ColorItem

/**
 * The create-palette screen: the colours to pick from ([events]), the palette being made
 * ([palette]: the text takes it as it changes), the text colour when the screen opened
 * ([selectedColor], given back when it closes without a palette) and [paletteEvent] when the palette
 * is saved.
 */
class PaletteViewModel : BaseViewModel() {
    val events = OneShotLiveData<List<BaseItem>>()
    val paletteEvent = SingleEventLiveData<Unit>()
    val palette = MutableLiveData<ColorPalette>()
    val selectedColor = MutableLiveData<Background>()

    /** True while the colours are being read. */
    var loading = false
        /**
         * Only this class sets loading: true when a load starts, and false in doFinally after
         * success or error.
         */
        private set

    /** Reads the app's colours (R.array.colors) as the list to pick from. */
    fun applyStateFactory() {
        loading = true
        // Values that are not ColorData are dropped, so three colours and one other value give
        // three items. Errors are only printed, which leaves events unchanged.
        disposables.add(
            Single.fromCallable(PaletteLoader.COLORS)
                .map { colors -> (colors as List<*>).filterIsInstance<ColorData>().map { ColorItem(it) as BaseItem } }
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
                .doFinally { loading = false }
                .subscribe({ events.value = it }, Throwable::printStackTrace)
        )
    }
}
