/*
 * Prints the render failure's stack trace and resets the render state to Idle, so the list stops
 * waiting.
 */
package app.ui.feature

import io.reactivex.rxjava3.functions.Consumer

/** A failed text template render: logged, and the render state goes back to Idle. */
class RenderErrorConsumer(private val viewModel: TextFeatureViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        viewModel.renderState.setEventValue(TextFeatureViewModel.RenderState.Idle)
    }
}
