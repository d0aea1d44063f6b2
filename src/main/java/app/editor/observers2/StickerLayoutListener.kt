/*
 * Exports the sticker canvas at the size and image format chosen in the custom-size dialog. It
 * first cancels any earlier export, resets the zoom, records the current canvas size and resizes
 * the canvas. It then builds an RxJava Single that captures the sticker view and passes the result
 * through bitmap, file and export-result mappers while switching between the UI and computation
 * schedulers. The result reaches the activity through the observer, which is stored on the
 * activity and in the view model's disposables.
 */
package app.editor.observers2

import android.util.Size
import app.editor.ImageFormat
import app.editor.dialog.CustomSizeDialog
import app.editor.feature.BackupSizeErrorConsumer
import app.editor.feature.BackupSizeFileConsumer
import app.editor.feature.BitmapExportMapper
import app.editor.feature.ExportResultMapper
import app.editor.feature.StickerFileNavigator
import app.effects.ExportErrorConsumer
import app.scene.Schedulers as AppSchedulers
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.zoomable.layout.zoomablelayout.ZoomableLayout
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.effects.EditorViewsConsumer
import timewarp.scan.video.timewarpscan.R
import viewtasks.StickerViewCallable

class StickerLayoutListener(val activity: EditorActivity) : CustomSizeDialog.OnSizeSelectedListener {
    override fun onSizeSelected(size: Size, format: ImageFormat) {
        // Disposing the previous export means an export still in progress no longer reaches its
        // consumers once a new size is picked.
        val previousObserver = activity.exportObserver
        if (previousObserver != null) {
            previousObserver.dispose()
        }
        val editorViews = activity.editorViews
        editorViews.setStickerEditable(true)
        (editorViews.editorActivity.findCachedViewById(R.id.zoomableLayout) as ZoomableLayout).zoomController.setScale(1.0f)
        val stickerView = editorViews.editorActivity.findCachedViewById(R.id.stickerView) as ZoomStickerView
        // This is measured before setStickerSize, so the restore consumers get the canvas size
        // that was in use before this export.
        val canvasSize = Size(stickerView.width, stickerView.height)
        editorViews.updateBackgroundVisibility(true)
        editorViews.setStickerSize(size)
        // andThen subscribes to stickerSource only after viewReady completes, so the capture waits
        // for it.
        val viewReady = androidx.navigation.t_2.f(stickerView)
        val stickerSource = Single.fromCallable(StickerViewCallable(stickerView, 1))
        val schedulers = AppSchedulers
        // Both capture steps are subscribed on the UI scheduler, where the view is read, and
        // bitmap mapping then moves to the computation scheduler.
        val prepared = viewReady.andThen(stickerSource).subscribeOn(schedulers.ui()).observeOn(schedulers.computation())
        // Results return to the UI scheduler before the size restore and StickerFileNavigator run.
        val formatted = prepared.map(BitmapExportMapper(format)).observeOn(schedulers.ui())
        // Puts the canvas back to the size captured earlier, whether the export succeeds or not.
        val withPreviewSize = formatted.doOnSuccess(BackupSizeFileConsumer(editorViews, canvasSize))
        val mapped = withPreviewSize.flatMap(StickerFileNavigator(stickerView))
        val restored = mapped.doOnError(BackupSizeErrorConsumer(editorViews, canvasSize)).observeOn(schedulers.computation())
        // ExportResultMapper runs on the computation scheduler, and the chain then returns to the
        // UI scheduler.
        val exported = restored.map(ExportResultMapper(editorViews, format)).observeOn(schedulers.ui())
        // EditorViewsConsumer sees the result before the observer does.
        val source = exported.doOnSuccess(EditorViewsConsumer(editorViews, 1)).observeOn(schedulers.ui())
        // Success goes to EditorTypeConsumer with the chosen format, and an error from any step
        // goes to ExportErrorConsumer.
        val observer = ConsumerSingleObserver(EditorTypeConsumer(activity, format), ExportErrorConsumer(activity, 1))
        // The finally action runs however the export ends.
        source.doOnSubscribe(EditorEnableConsumer(activity)).doFinally(EditorDisableRunnable(activity)).subscribe(observer)
        // The observer is stored so the next onSizeSelected call can dispose this export.
        activity.exportObserver = observer
        activity.viewModel.disposables.add(observer)
    }
}
