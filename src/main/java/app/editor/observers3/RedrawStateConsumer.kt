/*
 * Runs as an RxJava Action and emits false on the view model's loading event.
 */
package app.editor.observers3

import io.reactivex.rxjava3.functions.Action

/** The hand drawing's strokes are ready or failed: the feature list's loading ends. */
class RedrawStateConsumer(private val viewModel: EditorViewModel) : Action {
    override fun run() {
        viewModel.isLoading.setEventValue(false)
    }
}
