/*
 * Stateless error consumer that only prints the stack trace; the error is swallowed, not rethrown.
 */
package app.errors

import io.reactivex.rxjava3.functions.Consumer

/** A fit background blur that failed is logged; the background keeps its last look. */
object AdjustErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
