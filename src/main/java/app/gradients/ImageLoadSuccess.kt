/*
 * Success consumer that ignores the loaded value and sends a Success navigation event carrying the
 * path given at construction.
 */
package app.gradients

import io.reactivex.rxjava3.functions.Consumer

/** A gradient image could be read: the gradients screen gets its path to apply. */
class ImageLoadSuccess(private val imagePath: String, private val viewModel: GradientsViewModel) : Consumer<Any> {
    override fun accept(bitmap: Any) {
        viewModel.navigationEvents.setEventValue(GradientsViewModel.GradientsEvent.Success(imagePath))
    }
}
