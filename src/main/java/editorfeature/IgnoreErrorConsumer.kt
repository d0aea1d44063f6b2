package editorfeature

import io.reactivex.rxjava3.functions.Consumer

/** An error nobody acts on (a hand drawing re-laid out for the selected sticker): only logged. */
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
