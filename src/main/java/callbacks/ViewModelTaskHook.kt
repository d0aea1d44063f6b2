package callbacks

import app.editor.callbacks.AlnoZaViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribe hook of the hand-draw screen's background work (loading the strokes, saving): shows the
 * progress, i.e. sets the view model's loading flag (undoRedoAvailable, which
 * app.editor.callbacks.CallbackDispatcher kind 0 clears when the work ends). [kind] is the
 * decompiled dispatcher's kind; the hand-draw screen uses 1 and 2.
 */
class ViewModelTaskHook(private val viewModel: AlnoZaViewModel, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.undoRedoAvailable.setValue(true)
    }
}
