package elritec

import io.reactivex.rxjava3.functions.Consumer

/**
 * A preset colour's picture could not be made (kind 0, the only kind used; as ResultConsumer's
 * kind 0 does for the fit list): logged, and the view model reports an empty result, which the
 * screens answer with an error message.
 */
class ViewModelErrorConsumer(private val viewModel: ElriTecViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        viewModel.results.setEventValue(BitmapResult.Empty)
    }
}
