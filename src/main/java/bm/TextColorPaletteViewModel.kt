/*
 * Holds the palette screen's state: two lists of palette rows, a loading flag and an event stream.
 * bindColorPalettes runs PaletteLoader2 on an io thread and passes the result, on the ui thread,
 * to a ResultConsumer built with this view model and 2.
 */
package bm

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import ui.items.BaseItem
import app.scene.Schedulers
import catalog.PaletteLoader2
import catalog.ResultConsumer
import io.reactivex.rxjava3.core.Single

class TextColorPaletteViewModel : BaseViewModel() {
    data class Data(val otherList: List<BaseItem>, val freeStyle: List<BaseItem>)

    val otherColors: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
    val freeStyleColors: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
    val loadingState: OneShotLiveData<Boolean> = OneShotLiveData()

    val events = SingleEventLiveData<Void>()

    /** Loads both palette lists (PaletteLoader2) off the main thread into [otherColors] and [freeStyleColors]. */
    fun bindColorPalettes() {
        addDisposable(
            Single.fromCallable(PaletteLoader2.INSTANCE).map { it as Data }
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
                .subscribe(ResultConsumer(this, 2)::accept, Throwable::printStackTrace)
        )
    }
}
