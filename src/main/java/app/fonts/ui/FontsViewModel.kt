/*
 * Holds the font picker's observable state and loads the font catalog. loadFonts runs a
 * FontCatalogRequest off the main thread, and FontsFetchCallback receives the result on the UI
 * thread. The LiveData fields carry the font lists, download and selection results, and a loading
 * flag. The item mapper is created lazily on first use.
 */
package app.fonts.ui

import io.reactivex.rxjava3.core.Single
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.mapping.ItemMapper
import app.scene.Schedulers
import callbacks.FontsFetchCallback
import catalog.FontCatalogRequest
import effects.SilentErrorConsumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.BaseItem

class FontsViewModel : BaseViewModel() {

    val fonts = OneShotLiveData<List<BaseItem>>()
    val downloadedFonts = OneShotLiveData<List<BaseItem>>()
    val downloadResults = SingleEventLiveData<FontDownloadResult>()
    val selectResults = SingleEventLiveData<FontSelectResult>()
    val loadingFlag = SingleEventLiveData<Boolean>()

    /**
     * The basic flag goes into FontCatalogRequest. A result goes to FontsFetchCallback, built with
     * this view model and 2, and an error goes to SilentErrorConsumer.
     */
    fun loadFonts(basic: Boolean) {
        val task = FontCatalogRequest(basic)
        val source = Single.fromCallable(task)
        // The request runs on the io scheduler, and its result is delivered on the UI scheduler.
        val scheduled = source.subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
        val observer = ConsumerSingleObserver(FontsFetchCallback(this, 2), SilentErrorConsumer.INSTANCE)


        scheduled.subscribe(observer)
        // Tracked so the subscription ends with the view model
        disposables.add(observer)
    }

    /**
     * Built once, on first access, through FontRepositoryFactory; Kotlin's default lazy mode
     * synchronizes that first access.
     */
    internal val repository by lazy(FontRepositoryFactory)

    internal object FontRepositoryFactory : () -> ItemMapper {

        override fun invoke(): ItemMapper = ItemMapper()
    }

    sealed class FontSelectResult {
        object FontSelectIdle : FontSelectResult()
        data class FontSelectSuccess(val fontPath: String) : FontSelectResult() {
            /**
             * Prints without the class name, for example "Success(fontPath=a.ttf)", the same form
             * as DownloadSuccess.
             */
            override fun toString(): String = "Success(fontPath=$fontPath)"
        }
    }

    sealed class FontDownloadResult {
        data class DownloadSuccess(val fontPath: String) : FontDownloadResult() {
            override fun toString(): String = "Success(fontPath=$fontPath)"
        }
        data class DownloadFailure(val message: String) : FontDownloadResult() {
            /**
             * Prints the message alone, for example "Failed(message=timeout)".
             */
            override fun toString(): String = "Failed(message=$message)"
        }
    }
}
