/*
 * Renders a chosen gradient into a bitmap on the computation scheduler and delivers the outcome to
 * consumers on the UI scheduler. Both load methods take the same steps: dispose the previous job,
 * build a Single from a loader callable, subscribe with a success and error consumer pair, then
 * store the observer as currentJob and add it to disposables. Because each call disposes the one
 * before it, only the latest request can reach its consumers.
 */
package background.gradients.ui

import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap
import app.background.ElriTecEffect
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.model.AssetItem
import app.model.ColorGradient
import app.scene.Schedulers
import catalog.ContentLoader
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as DisposeHelper
import gradient.DataGradientLoader
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.BaseItem

class GradientViewModel : BaseViewModel()
{

    val items = OneShotLiveData<List<BaseItem>>()
    val imageItems = OneShotLiveData<ElriTecEffect>()

    @JvmField val renderResult = SingleEventLiveData<RenderResult>()

    sealed class RenderResult {
        // Carries the rendered bitmap with an optional color gradient or image gradient string;
        // both default to null.
        data class Success(
            val bitmap: Bitmap,
            val dataGradient: ColorGradient? = null,
            val imageGradient: String? = null
        ) : RenderResult()

        object Idle : RenderResult()

        /** The gradient could not be rendered. */
        object Failure : RenderResult()
    }

    /**
     * Observer of the newest render; disposing it keeps a stale result from being delivered after
     * a newer selection.
     */
    var currentJob: ConsumerSingleObserver<*>? = null

    fun loadImageGradient(data: AssetItem)
    {
        currentJob?.let { DisposeHelper.dispose(it) }
        val tcs = Single.fromCallable(ContentLoader(data.assetFilePath, 1))
        val observer = ConsumerSingleObserver(
            BitmapSaveConsumer(this, data),
            ErrorConsumer(this)
        )
        tcs.subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.ui())
            .subscribe(observer)
        currentJob = observer
        disposables.add(observer)
    }

    fun loadDataGradient(data: ColorGradient)
    {
        currentJob?.let { DisposeHelper.dispose(it) }
        val tcs = Single.fromCallable(DataGradientLoader(data))
        val observer = ConsumerSingleObserver(
            BitmapDisplayConsumer(this, data),
            ErrorConsumer(this)
        )
        tcs.subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.ui())
            .subscribe(observer)
        currentJob = observer
        disposables.add(observer)
    }

}
