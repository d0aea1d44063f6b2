/*
 * On any load error, prints the stack trace and emits the idle bitmap result as an event, whatever
 * the error type.
 */
package app.editor.observers3

import io.reactivex.rxjava3.functions.Consumer

/** A cut-out image that could not be loaded for the selected sticker ([kind] 0): logged, bitmap result idle. */
class ItemErrorHandler(private val viewModel: EditorViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        viewModel.bitmapResult.setEventValue(EditorViewModel.BitmapResult.BitmapResultIdle)
    }
}
