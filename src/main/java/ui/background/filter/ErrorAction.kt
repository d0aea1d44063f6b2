/*
 * An RxJava error consumer that only prints the stack trace, so a failed load does not become an
 * undelivered error.
 */
package ui.background.filter

import io.reactivex.rxjava3.functions.Consumer

/** A filter list that failed to load is logged; the screen keeps its list. */
object ErrorAction : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
