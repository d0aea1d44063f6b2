/*
 * Runs after the user confirms the dialog. It waits 500 ms, then on the ui scheduler hands the
 * result to TemplateLoadObserver for the chosen item and position. Errors go to ErrorLogger.
 */
package app.editor.template

import io.reactivex.rxjava3.core.Single
import app.dialog.confirm.ConfirmDialogFragment
import app.scene.Schedulers
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import errors.ErrorLogger
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.TextTemplateItem as TemplateItem
import java.util.concurrent.TimeUnit

class TemplateLoadTask(
    private val fragment: TextTemplateStyleFragment,
    private val activity: EditorActivity,
    private val item: TemplateItem,
    private val position: Int
) : ConfirmDialogFragment.ConfirmDialogListener() {

    override fun onConfirm() {
        // The timer emits a single 0L on its own scheduler; observeOn moves delivery to the ui
        // thread before the fragment is touched.
        val source = Single.timer(500L, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.ui())
        val errorHandler = app.decoration.StateConsumer(fragment.viewModel, 2)
        val successHandler = tasks.LoadingConsumer(fragment.viewModel, 3)
        val loadObserver = TemplateLoadObserver(activity, fragment, item, position)
        val observer = ConsumerSingleObserver(loadObserver, ErrorLogger)
        // The subscribe hook shows the loading state and the finally hook clears it, whichever way
        // the wait ends.
        source.doOnSubscribe(errorHandler).doFinally(successHandler).subscribe(observer)
        (fragment.viewModel as TemplateStyleViewModel).disposables.add(observer)
    }

}
