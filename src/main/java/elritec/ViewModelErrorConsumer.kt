package elritec

import io.reactivex.rxjava3.functions.Consumer

/** A preset colour's picture could not be made (kind 0, the only kind used): logged. */
class ViewModelErrorConsumer(private val viewModel: ElriTecViewModel, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
