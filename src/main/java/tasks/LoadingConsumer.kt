/*
 * Sets a template style list's loading flag, once at subscription as an RxJava Consumer and once
 * at termination as an Action.
 */
package tasks

import app.editor.template.TemplateStyleViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * The template style list's loading flag: kind 2 when the load starts (loading), kind 3 when it
 * ends either way (not loading).
 */
class LoadingConsumer(private val viewModel: TemplateStyleViewModel, private val kind: Int) : Consumer<Disposable>, Action {
    override fun accept(disposable: Disposable) {
        // True only for kind 2; any other kind clears the flag.
        viewModel.loading.value = kind == 2
    }

    override fun run() {
        // Uses the same rule as accept, so kind 3, used as the final Action, sets the flag to
        // false.
        viewModel.loading.value = kind == 2
    }
}
