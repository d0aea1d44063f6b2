/*
 * Error consumer that prints the stack trace and then sets a Failure navigation event on the
 * gradients view model.
 */
package app.gradients

import io.reactivex.rxjava3.functions.Consumer

/** A gradient image could not be read: logged, and the gradients screen is told it failed. */
class ImageLoadError(private val viewModel: GradientsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        viewModel.navigationEvents.setEventValue(GradientsViewModel.GradientsEvent.Failure)
    }
}
