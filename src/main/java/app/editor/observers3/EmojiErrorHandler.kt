/*
 * Handles a failed image load by printing the stack trace and emitting the idle provider state as
 * a one-off event. Every error type ends the same way.
 */
package app.editor.observers3

import io.reactivex.rxjava3.functions.Consumer

/**
 * A picked image that could not be loaded ([kind] 0): logged, and the provider state goes idle, which
 * the feature list shows as a cannot-get-file toast.
 */
class EmojiErrorHandler(private val viewModel: EditorViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        viewModel.providerState.setEventValue(EditorViewModel.ProviderState.ProviderStateIdle)
    }
}
