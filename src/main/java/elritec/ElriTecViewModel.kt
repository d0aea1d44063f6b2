/*
 * Keeps the state behind the fit background screen: a lazily built BitmapProcessor, the running
 * preview task, and live data for results, list items and background mode. loadItems runs
 * BasicColorsLoader off the UI thread and hands the list to ListConsumer on the UI scheduler.
 */
package elritec

import processing.BitmapProcessor
import app.scene.Schedulers
import catalog.BasicColorsLoader
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.BaseItem
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData

class ElriTecViewModel : BaseViewModel() {

    val processor by lazy { BitmapProcessor() }

    // Running color preview task, disposed when replaced or cleared
    var currentJob: ConsumerSingleObserver<*>? = null

    val results = SingleEventLiveData<BitmapResult>()
    val items = OneShotLiveData<List<BaseItem>>()
    val mode = OneShotLiveData<BackgroundMode>()

    override fun onCleared() {
        // FitClickListener also adds currentJob to disposables. Disposing it here stops the
        // preview before super.onCleared runs.
        currentJob?.let { it.dispose() }
        super.onCleared()
    }

    fun setMode(newMode: BackgroundMode) {
        mode.setValueIfNotNull(newMode)
    }

    enum class BackgroundMode {
        NONE, BLUR, MOSAIC
    }

    /** The fit background list: white, black, then one row per fit mode (colours, gradients). */
    fun loadItems() {
        val observer = ConsumerSingleObserver<Any>(ListConsumer(this)::accept, Throwable::printStackTrace)
        Single.fromCallable(BasicColorsLoader.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(observer)
        disposables.add(observer)
    }
}
