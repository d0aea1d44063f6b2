package errors

import io.reactivex.rxjava3.functions.Consumer

/** Error half of the editor's subscriptions whose failure only needs logging: prints the stack trace. */
object ErrorLogger : Consumer<Throwable> {
    /** The name the Kotlin callers use for this object. */
    val INSTANCE: ErrorLogger get() = this

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
