/*
 * Holds the background screen's state and runs its image work off the main thread. Aspect-ratio,
 * adjust-filter and picture-decode tasks are wrapped in Single.fromCallable and run on background
 * schedulers. Their results arrive on the UI scheduler and go to consumers that are given this
 * view model, and each observer is added to disposables. Only the adjust task is also kept in
 * pendingJob, so a later preview or apply cancels it; aspect and decode jobs are never cancelled
 * that way. Other UI changes are posted directly through the LiveData fields.
 */
package app.background

import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import app.base2.BaseViewModel
import app.util.BitmapDecodeTask
import binding.AppContextHolder
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.errors.AdjustErrorHandler
import app.errors.AspectErrorHandler
import app.imaging.AspectProcessor
import aspect.AspectRatioResult
import app.imaging.AspectTask
import app.imaging.BitmapFilter
import app.imaging.FilterBitmapTask
import app.imaging.PreviewProcessor
import app.scene.Schedulers
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class BackgroundViewModel : BaseViewModel() {

    /**
     * Created on first read through AspectStateInitializer; every applyAspectRatio call passes
     * this same instance into its AspectTask.
     */
    val aspectState: AspectProcessor by lazy(AspectStateInitializer())
    @JvmField val aspectRatioResult = SingleEventLiveData<AspectRatioResult>()
    fun applyAspectRatio(aspectRatio: AspectRatio) {
        val oldAspectState = aspectState
        val newAspectState = AspectTask(
            oldAspectState,
            aspectRatio
        )
        // Results go to ResultConsumer and errors to AspectErrorHandler, both on the UI scheduler.
        // This observer is not stored in pendingJob, so adjust calls never cancel it.
        val observer = ConsumerSingleObserver(ResultConsumer(this), AspectErrorHandler)
        Single.fromCallable(newAspectState)
            .subscribeOn(Schedulers.cachedPool())
            .observeOn(Schedulers.ui())
            .subscribe(observer)
        disposables.add(observer)
    }

    @JvmField val backgroundState = OneShotLiveData<ElriTecEffect>()
    fun postBackground(background: ElriTecEffect) {
        backgroundState.setValue(background)
    }

    val fitBorderState = OneShotLiveData<FitBorder>()
    /**
     * The colour argument fills FitBorder's borderColor and borderWith fills its borderWidth.
     */
    fun postFitBorder(backgroundColor: Int, borderWith: Float) {
        fitBorderState.setValue(
            FitBorder(
                backgroundColor,
                borderWith
            )
        )
    }


    @JvmField val isReady = SingleEventLiveData<Boolean>()

    val textResult = SingleEventLiveData<String>()

    val adjustState: BitmapFilter by lazy(
        AdjustStateInitializer()
    )

    val adjustEvents = SingleEventLiveData<AdjustEvent>()
    fun postAdjustEvent(event: AdjustEvent) {
        adjustEvents.setEventValue(event)
    }

    val backgroundEvents = SingleEventLiveData<BackgroundEvent>()

    fun postBackgroundEvent(event: BackgroundEvent) {
        backgroundEvents.setEventValue(event)
    }


    val progressEvents = SingleEventLiveData<Int>()

    fun postProgress(value: Int) {
        progressEvents.setEventValue(value)
    }


    val previewState: PreviewProcessor by lazy(
        PreviewStateInitializer()
    )

    // Subscription of the running adjust task; disposed before a new adjust or preview starts.
    var pendingJob: AtomicReference<*>? = null
    /**
     * Source picture for adjusting. While it is null, previewAdjust and applyAdjust do nothing
     * beyond cancelling the pending job.
     */
    @JvmField var bitmap: Bitmap? = null

    val clickEvents = SingleEventLiveData<Void>()

    /**
     * Preview adjust level.
     */
    fun previewAdjust(value: Float) {
        // Moving the slider cancels any running applyAdjust task first, so that task's later
        // result cannot replace this preview. pendingJob still holds the disposed observer
        // afterwards.
        pendingJob?.let {
            (it as Disposable).dispose()
        }
        val bitmap = bitmap ?: return
        // The preview is a mosaic filter at the raw slider value. It is posted at once, with no
        // background task.
        val filter = ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter(value)
        backgroundState.setValue(ElriTecEffect.ImageEffect(bitmap, filter))
    }

    fun applyAdjust(value: Float) {
        // The cast holds because pendingJob is only ever set to a ConsumerSingleObserver, which is
        // both an AtomicReference and a Disposable.
        pendingJob?.let {
            (it as Disposable).dispose()
        }
        // Reading the lazy property here creates the BitmapFilter on first use, before the task
        // captures it.
        val adjustState = adjustState
        // With no bitmap the call ends after the cancel above, so no adjust task is left running.
        val bitmap: Bitmap = bitmap ?: return

        // BitmapScaleConsumer receives this view model and the requested value; failures go to
        // AdjustErrorHandler.
        val observer = ConsumerSingleObserver(BitmapScaleConsumer(this, value), AdjustErrorHandler)
        Single.fromCallable(
            FilterBitmapTask(
                bitmap,
                adjustState,
                value
            )
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.ui())
            .subscribe(observer)
        // Stored so that the next previewAdjust or applyAdjust can dispose it.
        pendingJob = observer
        disposables.add(observer)
    }

    /**
     * Each case carries the effect it concerns and is sent through postBackgroundEvent.
     */
    sealed class BackgroundEvent {
        data class BackgroundApplied(val value: ElriTecEffect) : BackgroundEvent()
        data class BackgroundPreview(val value: ElriTecEffect) : BackgroundEvent()
        data class BackgroundCanceled(val value: ElriTecEffect) : BackgroundEvent()

    }

    /**
     * Each case carries an integer progress value and is sent through postAdjustEvent.
     */
    sealed class AdjustEvent {
        data class AdjustApplied(val progress: Int) : AdjustEvent()
        data class AdjustPreviewProgressChanged(val progress: Int) : AdjustEvent()
        data class AdjustReset(val progress: Int) : AdjustEvent()
        data class AdjustCanceled(val progress: Int) : AdjustEvent()


    }

    /**
     * A picture picked for the fit background: decoded at screen size off the main thread; it
     * becomes the background as it is (BitmapConsumer); busy meanwhile (isReady).
     */
    fun loadBackground(path: String) {
        // The decode target size is the display's full width and height in pixels.
        val metrics = AppContextHolder.context.resources.displayMetrics
        val observer = ConsumerSingleObserver(BitmapConsumer(this), AdjustErrorHandler)
        // Decoding runs on the io scheduler. doFinally runs ClearLoadingAction after success,
        // error or disposal alike.
        Single.fromCallable(BitmapDecodeTask(AppContextHolder.context, path, metrics.widthPixels, metrics.heightPixels))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .doOnSubscribe { isReady.setEventValue(true) }
            .doFinally(ClearLoadingAction(this))
            .subscribe(observer)
        // Not kept in pendingJob, so previewAdjust and applyAdjust never cancel a decode.
        disposables.add(observer)
    }

    /** [isReady] for the Java callers that read it through a getter. */
    fun isReady(): SingleEventLiveData<Boolean> = isReady
}
