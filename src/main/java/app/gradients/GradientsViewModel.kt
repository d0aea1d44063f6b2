/*
 * Runs the gradients screen's background work with RxJava. It decodes an image off the UI thread
 * and loads the gradient list on the io scheduler, and it delivers each result on the UI
 * scheduler. Each subscription's observer is added to disposables, so it can be disposed along
 * with the view model.
 */
package app.gradients

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.scene.Schedulers
import app.fonts.choice.ParcelableChoice
import app.util.BitmapDecodeTask
import catalog.GradientsLoader
import binding.AppContextHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.BaseItem

class GradientsViewModel : BaseViewModel() {
    val gradientsState = OneShotLiveData<List<BaseItem>>()
    val navigationEvents = SingleEventLiveData<GradientsEvent>()

    sealed class GradientsEvent {
        data class Success(val path: String) : GradientsEvent()
        object Failure : GradientsEvent()
    }

    /**
     * Decodes on the computation scheduler; ImageLoadSuccess gets the path and this view model,
     * and ImageLoadError gets this view model, to report the outcome.
     */
    fun loadImage(imagePath: String) {
        val single = Single.fromCallable(
            BitmapDecodeTask(AppContextHolder.context, imagePath, -1, -1)
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.ui())
        val observer = ConsumerSingleObserver(
            ImageLoadSuccess(imagePath, this),
            ImageLoadError(this)
        )
        single.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * The gradient list (none, then the image gradients, then the colour gradients) for the
     * gradients screen; the same list serves every target the screen colours ([choice]).
     */
    fun loadGradients(choice: ParcelableChoice) {
        // The result is cast to a list and filtered to BaseItem, dropping elements of any other
        // type; errors are only printed.
        val observer = ConsumerSingleObserver<Any>(
            { gradientsState.value = (it as List<*>).filterIsInstance<BaseItem>() },
            Throwable::printStackTrace
        )
        Single.fromCallable(GradientsLoader())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(observer)
        disposables.add(observer)
    }
}
