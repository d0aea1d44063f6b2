/*
 * Holds the shape cutout screen's state and one-time events; prepareShape feeds the asset path to
 * ShapeOrStateLoader and hands its result to EventConsumer, registering the subscription with
 * addDisposable.
 */
package app.editor.shape

import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import io.reactivex.rxjava3.core.Single as Source
import app.scene.Schedulers
import callbacks.EventConsumer
import ui.items.ShapeCutoutItem as ShapeItem

class ShapeCutoutViewModel : BaseViewModel() {
    @get:JvmName("getShapes") internal val shapes = OneShotLiveData<List<ShapeItem>>()

    val imagePath = OneShotLiveData<String>()

    val loadComplete = SingleEventLiveData<Boolean>()

    val viewEvents = SingleEventLiveData<PrepareShapeData>()

    // Loads in the background and delivers the result on the UI thread
    fun prepareShape(path: String) {
        addDisposable(
            Source.fromCallable(ShapeOrStateLoader(path, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe(EventConsumer(this, 3), StateWrapperSaver.errorPrinter)
        )
    }

    data class PrepareShapeData(val bitmap: Bitmap)
}
