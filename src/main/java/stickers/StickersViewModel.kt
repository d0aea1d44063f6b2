/*
 * Loads the sticker packs on the io scheduler and publishes them on the ui scheduler. Alongside
 * the packs it keeps a LOADING, SUCCESS or ERROR state. Each call to loadStickers starts a new
 * load, and its observer is kept in disposables.
 */
package stickers

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.model.StickerPack
import app.scene.Schedulers
import catalog.TextureSourceHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ji.common.ui.StateNetworkView

/**
 * The stickers screen's packs (one page each) and their load state, from the asset server
 * through the sticker store cache.
 */
class StickersViewModel : BaseViewModel() {

    val items = OneShotLiveData<List<StickerPack>>()

    /** The packs' load state, shown over the pages (NavStateObserver kind 1). */
    val navigation = OneShotLiveData<StateNetworkView.State>(StateNetworkView.State.LOADING)

    fun loadStickers() {
        // On success the packs are published before SUCCESS, so pages exist when the state reveals
        // them. A failure is logged and sets ERROR.
        val observer = ConsumerSingleObserver<List<StickerPack>>({
            items.value = it
            navigation.value = StateNetworkView.State.SUCCESS
        }, {
            it.printStackTrace()
            navigation.value = StateNetworkView.State.ERROR
        })
        // defer postpones getData until subscription, so the data source is asked anew on each
        // load and on the io thread.
        Single.defer { TextureSourceHolder.textureDataSource.value.getData() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .doOnSubscribe { navigation.value = StateNetworkView.State.LOADING }
            .subscribe(observer)
        // The observer is itself a Disposable; keeping it lets the base model cancel a load still
        // running when it disposes its disposables.
        disposables.add(observer)
    }
}
