package app.gradients

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.scene.Schedulers
import app.util.BitmapLoader
import binding.AppContextHolder
import to.k_2
import ui.items.BaseItem
import yo.i_2

class GradientsViewModel : BaseViewModel() {
    val gradientsState = OneShotLiveData<List<BaseItem>>()
    val navigationEvents = SingleEventLiveData<GradientsEvent>()

    sealed class GradientsEvent {
        data class Success(val path: String) : GradientsEvent()
        object Failure : GradientsEvent()
    }

    /**
     * Loads the bitmap on the computation scheduler and delivers the result on the UI scheduler.
     */
    fun loadImage(imagePath: String) {
        // The -1 values are passed on to BitmapLoader unchanged.
        val single = i_2(
            BitmapLoader(AppContextHolder.context, imagePath, -1, -1)
        )
            .n(Schedulers.computation())
            .j(Schedulers.ui())
        // On success the loaded path is reported; on failure the error handler is called.
        val observer = k_2(
            ImageLoadSuccess(imagePath, this),
            ImageLoadError(this)
        )
        single.e(observer)
        // Adding the observer to disposables ties it to this view model, so it can be disposed
        // together with the others.
        disposables.add(observer)
    }
}
