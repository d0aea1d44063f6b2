/*
 * Singleton Rx error consumer whose only action is to print the stack trace.
 */
package app.errors

import io.reactivex.rxjava3.functions.Consumer

/** A fit canvas size that could not be computed is logged; the canvas keeps its size. */
object AspectErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
