package app.decoration

import io.reactivex.rxjava3.core.Single
import androidx.recyclerview.widget.r_2
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.model.DecorationsPack
import app.scene.Schedulers
import catalog.CategoryDataSource
import com.applovin.exoplayer2.u1_2
import ji.common.ui.StateNetworkView
import handlers.DecorationsNextHandler
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import operators.SubscribeSource
import java.util.Objects

class DecorationViewModel : BaseViewModel() {

    val packs = OneShotLiveData<List<DecorationsPack>>()

    val networkState = OneShotLiveData<StateNetworkView.State>(StateNetworkView.State.LOADING)

    /**
     * Loading runs on the io scheduler and results are delivered on the ui scheduler.
     */
    fun loadDecorations() {
        val source = Single.fromCallable(CategoryDataSource).map(r_2.b)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
        val successHandler = DecorationsSuccessHandler(this)
        val observer = ConsumerSingleObserver(DecorationsNextHandler(this, 1), DecorationsErrorHandler(this, 0))
        // A NullPointerException from subscribe passes through unchanged; any other Throwable is
        // wrapped by u1_2.c with "subscribeActual failed".
        Objects.requireNonNull(observer, "observer is null")
        // failures while subscribing are rethrown as NullPointerException
        try {
            source.subscribe(SubscribeSource.ActionObserver(observer, successHandler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw u1_2.c(e, "subscribeActual failed", e)
        }
        // The observer is registered with the view model's disposables so it can be disposed along
        // with the view model.
        disposables.add(observer)
    }
}
