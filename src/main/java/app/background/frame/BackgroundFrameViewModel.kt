/*
 * Copies a frame image through FileCopyRepository and publishes the resulting file path as a
 * Success event on resultState. copyTo subscribes on the io scheduler and delivers on the ui
 * scheduler. listData holds the frame categories that the click listener searches by id.
 */
package app.background.frame

import android.util.Log
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.filecopy.FileCopyRepository
import app.scene.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.FrameCategoryItem

class BackgroundFrameViewModel : BaseViewModel() {

    val listData: OneShotLiveData<List<FrameCategoryItem>> = OneShotLiveData()


    private val repository by lazy { FileCopyRepository() }
    val resultState : SingleEventLiveData<DownloadState> = SingleEventLiveData<DownloadState>()

    sealed class DownloadState {
        object Idle : DownloadState()
        data class Success(val id:String, val imageFilePath: String) : DownloadState()
    }

    fun copyTo(
        id: String,
        path: String
    ) {
        val observer = ConsumerSingleObserver<String>(
            { imageFilePath ->
                resultState.value = DownloadState.Success(id, imageFilePath)
            },
            { t ->
                t.printStackTrace()
                // Errors are only logged, so resultState keeps its previous value and observers
                // get no event.
                Log.e("tag", "error: ${t.message}")
            }
        )
        repository.loadImagePath(path)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(observer)
        // The observer is disposable, so it is added to the inherited disposables together with
        // its subscription.
        disposables.add(observer)
    }

}
