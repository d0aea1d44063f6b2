package app.editor.observers2

import android.util.Size
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.zoomable.layout.zoomablelayout.ZoomableLayout
import editorexport.ExportFormatMapper
import editorexport.ExportMapper
import editorexport.PreviewSizeConsumer
import editorexport.PreviewSizeRestorer
import editorexport.StickerViewMapper
import editormodel.ExportFormat
import java.util.Objects
import app.editor.dialog.CustomSizeDialog
import tasks.EditorActivityConsumer
import tasks.EditorViewsConsumer
import threading.AppSchedulers
import timewarp.scan.video.timewarpscan.R
import viewtasks.StickerViewCallable

class StickerLayoutListener(val activity: EditorActivity) : CustomSizeDialog.OnSizeSelectedListener {
    /**
     * Exports the sticker layout at the chosen size and format, and cancels any earlier sticker
     * load before starting.
     */
    override fun bindStickerLayout(size: Size, format: ExportFormat) {
        val previousObserver = activity.stickerLoader().observer
        if (previousObserver != null) {
            // Any observer still held from a previous sticker load is passed here before a new one
            // starts.
            qo.b_2.a(previousObserver)
        }
        val editorViews = activity.editorViewsLazy.value
        editorViews.setStickerEditable(true)
        (editorViews.activity.`_$_findCachedViewById`(R.id.zoomableLayout) as ZoomableLayout).zoomController.setScale(1.0f)
        // The canvas size is captured before resizing, so the preview size can be restored from it
        // afterwards.
        val canvasSize = editorViews.activity.currentCanvasSize()
        val stickerView = editorViews.activity.`_$_findCachedViewById`(R.id.stickerView) as ZoomStickerView
        editorViews.updateBackgroundVisibility(true)
        editorViews.setStickerSize(size)
        val viewReady = androidx.navigation.t_2.f(stickerView)
        val stickerSource = yo.i_2(StickerViewCallable(stickerView, 1))
        val schedulers = AppSchedulers
        // The view is waited on and read on the main thread, and the work continues on the
        // computation scheduler.
        val prepared = xo.a_2(viewReady, stickerSource).n(schedulers.main()).j(schedulers.computation())
        val formatted = yo.n_2(prepared, ExportFormatMapper(format)).j(schedulers.main())
        val emptyConsumer = ro.a_2.d
        val emptyAction = ro.a_2.c
        // Applies the preview size for the export; the other hooks are no-ops.
        val withPreviewSize = formatted.g(PreviewSizeConsumer(editorViews, canvasSize), emptyConsumer, emptyAction, emptyAction)
        val single = yo.s_2(withPreviewSize)
        val mapped = zo.i_2(single, StickerViewMapper(stickerView))
        // Puts the canvas back to the size captured earlier, once the view has been mapped.
        val restored = zo.e_2(mapped, PreviewSizeRestorer(editorViews, canvasSize)).l(schedulers.computation())
        val exported = zo.m_2(restored, ExportMapper(editorViews, format)).l(schedulers.main())
        val source = zo.c_2(exported, EditorViewsConsumer(editorViews, 1)).l(schedulers.main())
        val subscribeHandler = ExportSubscribeHandler(activity)
        val finallyAction = ExportFinallyAction(activity)
        val successHandler = ExportSuccessHandler(activity, format)
        val errorConsumer = EditorActivityConsumer(activity, 1)
        val observer = to.g_2(successHandler, errorConsumer)
        // Fails fast with a clear message if the observer could not be built.
        Objects.requireNonNull(observer, "observer is null")
        // The observer is wrapped by the finally and subscribe hooks before subscribing to the source
        try {
            // The finally action wraps the observer, so it runs however the export ends.
            val finallyObserver = zo.d_2.a_2(observer, finallyAction)
            Objects.requireNonNull(finallyObserver, "observer is null")
            try {
                source.a(zo.f_2.a_2(finallyObserver, subscribeHandler))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                cd.e_2.d(e)
                val failure: Throwable = NullPointerException("subscribeActual failed")
                failure.initCause(e)
                throw failure
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw com.applovin.exoplayer2.u1_2.c(e, "subscribeActual failed", e)
        }
        // Disposed together with the view model, so a pending export does not outlive the editor.
        activity.viewModel.disposables.a(observer)
    }
}
