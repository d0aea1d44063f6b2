package callbacks

import app.editor.callbacks.AlnoZaViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error half of the hand-draw screen's save: logs the error and answers a result that is not a
 * success (AlnoZaResultObserver then shows the unknown-error message). [kind] is the decompiled
 * dispatcher's kind; the hand-draw screen uses 2.
 */
class ViewModelErrorHandler(private val viewModel: AlnoZaViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        viewModel.historyResult.setValue(AlnoZaViewModel.AlnoZaResult.CancelledResult)
    }
}
