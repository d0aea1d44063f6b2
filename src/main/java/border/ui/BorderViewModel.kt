/*
 * View model for the border screen: it exposes live data for the color items, the switch state and
 * the progress, and it renders borders off the main thread. createBitmapBorder disposes any
 * request still pending before it starts a new one, so an earlier render cannot deliver after a
 * later one begins. Results arrive on the UI scheduler through EffectConsumer, and errors go to
 * ErrorLogger.
 */
package border.ui

import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.scene.Schedulers as AppSchedulers
import app.ui.callbacks.EffectConsumer
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as DisposeHelper
import effects.BorderProcessor
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.BaseItem
import errors.ErrorLogger

class BorderViewModel : BaseViewModel() {

    private var sourceBitmap: Bitmap? = null

    @JvmField var pendingRequest: ConsumerSingleObserver<*>? = null

    val items: OneShotLiveData<List<BaseItem>> = OneShotLiveData()

    /**
     * The processor is created on the first access to value, not when the view model is built.
     */
    val processor: Lazy<BorderProcessor> = lazy { BorderProcessor() }

    @JvmField val switchVisible: OneShotLiveData<Boolean> = OneShotLiveData()

    @JvmField val checked: OneShotLiveData<Boolean> = OneShotLiveData()

    @JvmField val progress: OneShotLiveData<Int> = OneShotLiveData()

    @JvmField val borderResults: SingleEventLiveData<BorderProcessor.BorderResult> = SingleEventLiveData()

    /**
     * Drops the bitmap reference before the base class clears its own state.
     */
    override fun onCleared() {
        sourceBitmap = null
        super.onCleared()
    }

    fun createBitmapBorder(bitmap: Bitmap, color: Int, borderPx: Float) {
        if (pendingRequest != null) {
            DisposeHelper.dispose(pendingRequest!!)
        }
        val createBitmap = processor.value.createBorder(bitmap, sourceBitmap, borderPx, color)
        val observer = ConsumerSingleObserver<BorderProcessor.BorderResult>(
            EffectConsumer(this, 1),
            ErrorLogger
        )
        createBitmap
            .subscribeOn(AppSchedulers.cachedPool())
            .observeOn(AppSchedulers.ui())
            .subscribe(observer)
        // Kept so that the next call can cancel this one.
        pendingRequest = observer
    }

}
