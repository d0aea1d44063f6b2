package app.editor.template

import io.reactivex.rxjava3.core.Single
import androidx.appcompat.widget.m_2
import app.dialog.confirm.ConfirmDialogFragment
import app.scene.Schedulers
import com.applovin.exoplayer2.u1_2
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import errors.ErrorReporter
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import operators.CallbackEmitter
import operators.SubscribeSource
import ui.items.TemplateItem
import java.util.Objects

class TemplateLoadTask(
    private val fragment: TextTemplateStyleFragment,
    private val activity: EditorActivity,
    private val item: TemplateItem,
    private val position: Int
) : ConfirmDialogFragment.ConfirmDialogListener() {

    override fun loadTemplates() {
        // Waits 500 ms, then continues on the ui thread, because the load observer touches the
        // activity and fragment.
        val source = Single.timer(500L)
            .observeOn(Schedulers.ui())
        val errorHandler = TemplateErrorHandler(fragment)
        val successHandler = TemplateSuccessHandler(fragment)
        val loadObserver = TemplateLoadObserver(activity, fragment, item, position)
        val observer = ConsumerSingleObserver(loadObserver, m_2.c)
        Objects.requireNonNull(observer, "observer is null")
        // failures while subscribing are rethrown as NullPointerException
        try {
            // The emitter wraps the observer with the success handler, and the outer subscriber
            // adds the error handler, so each stage has its own callback.
            val emitter = CallbackEmitter.ActionObserver(observer, successHandler)
            Objects.requireNonNull(emitter, "observer is null")
            try {
                source.subscribe(SubscribeSource.ActionObserver(emitter, errorHandler))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                ErrorReporter.report(e)
                val wrapped: Throwable = NullPointerException("subscribeActual failed")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw u1_2.c(e, "subscribeActual failed", e)
        }
        (fragment.viewModel as TemplateStyleViewModel).disposables.add(observer)
    }

}
