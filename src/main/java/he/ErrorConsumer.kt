/*
 * Prints the error's stack trace for every kind. Only kind 1 posts LoadIdle to the state queue;
 * other kinds leave the state as it was.
 */
package he

import app.fonts.state.FontStateViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A background could not be built from the crop result (kind 1): logged, and the crop screen's
 * state goes back to idle.
 */
class ErrorConsumer(private val viewModel: FontStateViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        if (kind == 1) viewModel.stateQueue.setEventValue(FontStateViewModel.LoadState.LoadIdle)
    }
}
