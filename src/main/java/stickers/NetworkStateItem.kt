/*
 * Holds a sticker page's state. loadCategory gets a pack's stickers through KeyedStickerCache and
 * maps them with StickerPackMapper, while loadBitmap fetches one image file and decodes it to a
 * Bitmap. Both do their work on the io scheduler, deliver on the ui scheduler, and hand results to
 * callback objects that are given this view model. Both subscriptions join compositeDisposable, so
 * clearing it drops pending loads. itemsState, unlockState, events and networkState are the
 * observable outputs, and networkState starts as LOADING.
 */
package stickers

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.editor.feature.TaggedCallbacks
import app.editor.observers2.ErrorStateConsumer
import app.effects.NetworkLoadErrorConsumer
import app.effects.NetworkImageConsumer
import app.filecopy.ImageApiClient
import app.model.StickerPack
import app.scene.Schedulers
import catalog.StickerPackMapper
import ji.common.ui.StateNetworkView
import imaging.BitmapDecoder
import sticker.cache.KeyedStickerCache
import ui.items.StickerItem
import java.util.Objects

class NetworkStateItem : BaseViewModel() {

    // -------------------
    // 상태 관리
    // -------------------
    val itemsState = OneShotLiveData<List<StickerItem>>()
    /**
     * A long press on a sticker that is not free sets this to the pack id and the item. After an
     * unlock, the page reads the item back to load its bitmap.
     */
    val unlockState = OneShotLiveData<BackUpUnlock>()
    /**
     * Events are delivered once each, as Loading or Success; Success carries the image path and
     * the decoded bitmap.
     */
    val events = SingleEventLiveData<Action>()
    val networkState = OneShotLiveData<StateNetworkView.State>(StateNetworkView.State.LOADING)
    private val imageApiClient: ImageApiClient by lazy { ImageApiClient() }

    // -------------------
    // 데이터 로딩
    // -------------------
    fun loadCategory(pack: StickerPack) {
        val categoryId = pack.packId
        // KeyedStickerCache supplies the pack's stickers (memory, then the server or the file
        // copy); a failure ends in the ERROR state.
        val stickerSource = KeyedStickerCache(categoryId).getData()

        val mappedSource = stickerSource.map(StickerPackMapper(pack))
        val scheduledSource = mappedSource.subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())

        val disposable = ConsumerSingleObserver(TaggedCallbacks(this, 2), ErrorStateConsumer(this, 1))
        // doOnSubscribe sets networkState back to LOADING on every call, so the refresh button
        // shows the loading state again before new results arrive.
        scheduledSource.doOnSubscribe { networkState.value = StateNetworkView.State.LOADING }.subscribe(disposable)

        compositeDisposable.add(disposable)
    }

    // -------------------
    // 비트맵 로딩
    // -------------------
    fun loadBitmap(path: String) {
        // The path selects which file the client fetches; decoding happens only after the file
        // arrives.
        val imageSource = imageApiClient.loadFile(path)
        val bitmapSource = imageSource.map(BitmapDecoder.instance)
        val scheduledSource = bitmapSource.subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
        // Unlike loadCategory, the network state is left as it is.
        val disposable = ConsumerSingleObserver(NetworkImageConsumer(this, 2), NetworkLoadErrorConsumer(this, 2))
        scheduledSource.subscribe(disposable)

        compositeDisposable.add(disposable)
    }

    // -------------------
    // 내부 State / Action 정의
    // -------------------
    sealed class Action {
        object Loading : Action()
        data class Success(
            val imageFilePath: String,
            val bitmap: Bitmap
        ) : Action()
    }

    data class BackUpUnlock(
        val categoryId: String,
        val item: StickerItem?
    )
}
