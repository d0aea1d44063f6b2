/*
 * Holds the items page's state: the item list, the pending unlock request, a one-shot image
 * result, and a network state that starts as LOADING. loadImage fetches a category's items on the
 * io scheduler, converts them with PathLoader and hands them to ResultConsumer. If that fails, it
 * sets ERROR. unlockPath downloads a file, decodes it into a bitmap and publishes ImageSuccess as
 * a single event. Both methods add their disposables to compositeDisposable.
 */
package app.decorator

import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import android.graphics.BitmapFactory
import app.filecopy.ImageApiClient
import app.filecopy.ImageClient
import app.model.DecorationsPack
import app.scene.Schedulers
import catalog.CategoryRepository
import catalog.PathLoader
import ji.common.ui.StateNetworkView
import ui.items.BaseItem
import app.editor.Tier

class DecoratorViewModel : BaseViewModel() {

    sealed class ImageResult {
        object ImageIdle:ImageResult()
        data class ImageSuccess(val imagePath:String, val bitmap:Bitmap) : ImageResult() {
            override fun toString(): String = "Success(imageFilePath=$imagePath, bitmap=$bitmap)"
        }
    }

    /**
     * data holds the full image URL that the callers of openItem build.
     */
    data class UnlockRequest(
        var unlockType: List<Tier>,
        val data: String
    ) {
        override fun toString(): String = "BackupUnlock(unLockType=$unlockType, data=$data)"
    }

    val items = OneShotLiveData<List<BaseItem>>()
    val unlockState = OneShotLiveData<UnlockRequest>()
    val resultEvent = SingleEventLiveData<ImageResult>()
    val networkState = OneShotLiveData<StateNetworkView.State>(StateNetworkView.State.LOADING)
    /**
     * The client is created on the first call to unlockPath.
     */
    val clientLazy: ImageClient by lazy { ImageApiClient() }


    fun loadImage(item: DecorationsPack) {
        compositeDisposable.add(
            CategoryRepository.getCategoryItems(item.id)
                .map { PathLoader(item).apply(it) as List<BaseItem> }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .doOnSubscribe { networkState.value = StateNetworkView.State.LOADING }
                .subscribe(ResultConsumer(this, 0)) { it.printStackTrace(); networkState.value = StateNetworkView.State.ERROR }
        )
    }

    fun unlockPath(path: String) {
        compositeDisposable.add(
            clientLazy.loadFile(path)
                .map { ImageResult.ImageSuccess(it.absolutePath, BitmapFactory.decodeFile(it.absolutePath)) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe({ resultEvent.setEventValue(it) }, Throwable::printStackTrace)
        )
    }
}
