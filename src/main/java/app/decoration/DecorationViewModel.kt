/*
 * Holds the decoration packs screen's data: the loaded packs and a network state that starts as
 * LOADING.
 */
package app.decoration

import io.reactivex.rxjava3.core.Single
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.model.DecorationsPack
import app.scene.Schedulers
import catalog.CategoryDataSource
import ji.common.ui.StateNetworkView
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class DecorationViewModel : BaseViewModel() {

    val packs = OneShotLiveData<List<DecorationsPack>>()

    val networkState = OneShotLiveData<StateNetworkView.State>(StateNetworkView.State.LOADING)

    /**
     * Each call starts a new query. CategoryDataSource runs on the io scheduler, and its result or
     * error is delivered on the ui scheduler to the list and state consumers. LoadingConsumer runs
     * when the subscription begins.
     */
    fun loadDecorations() {
        val source = Single.fromCallable(CategoryDataSource)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
        val observer = ConsumerSingleObserver<List<DecorationsPack>>(app.state.ListStateConsumer(this, 1)::accept, StateConsumer(this, 0))
        source.doOnSubscribe(LoadingConsumer(this)).subscribe(observer)
        // The observer is itself a Disposable, so keeping it in disposables allows the running
        // query to be cancelled together with the others.
        disposables.add(observer)
    }
}
