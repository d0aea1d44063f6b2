/*
 * Renders text to a bitmap away from the UI thread and reports through single-event LiveData. Each
 * render call first disposes the previous job, so an older request cannot deliver after a newer
 * one starts. Results go to success and error consumers built with this view model and every
 * argument. The job also joins the shared disposable container, so clearing the view model stops
 * it.
 */
package app.ui.feature

import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.SingleEventLiveData
import app.feature.items.TextOverlayFeatureItem
import app.fonts.TextTemplateType
import app.scene.Schedulers
import effects.TextRenderer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

open class TextFeatureViewModel : BaseViewModel() {

    sealed class RenderState {
        object Idle : RenderState()
        data class Success(val provider: TextOverlayFeatureItem, val pushUndoStep: Boolean) : RenderState()
    }

    private val rendererProvider = lazy { TextRenderer() }
    var renderJob: ConsumerSingleObserver<Bitmap>? = null

    val isLoading = SingleEventLiveData<Boolean>()
    val renderState = SingleEventLiveData<RenderState>()

    fun render(
        text: String,
        seed: Long,
        color: Int,
        type: TextTemplateType,
        invert: Boolean,
        lineSpace: Float,
        undoable: Boolean = true,
    ) {
        // Disposing an observer that has already finished does nothing, so repeated calls are
        // harmless.
        renderJob?.let {
            DisposableHelper.dispose(it)
        }
        val single = rendererProvider.value
            .renderText(text, seed, color, type, invert, lineSpace)
            .subscribeOn(Schedulers.cachedPool())
            .observeOn(Schedulers.ui())
        val observer = ConsumerSingleObserver<Bitmap>(
            RenderSuccessConsumer(this, text, seed, color, type, invert, lineSpace, undoable),
            RenderErrorConsumer(this),
        )
        single.subscribe(observer)
        renderJob = observer
        disposables.add(observer)
    }

}
