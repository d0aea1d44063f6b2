/*
 * Turns the editor's loading flag on when the stroke work is subscribed, before any result
 * arrives.
 */
package app.tasks

import app.editor.observers3.EditorViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** A hand drawing's strokes being prepared for editing ([kind] 1): the feature list shows loading. */
class RedrawCallback(private val viewModel: EditorViewModel, private val kind: Int) : Consumer<Disposable> {
    /**
     * It receives the subscription itself, which is why it runs at subscribe time; the
     * subscription is not stored.
     */
    override fun accept(subscription: Disposable) {
        viewModel.isLoading.setEventValue(true)
    }
}
