/*
 * An error handler that ignores every throwable, null included. It is the default for
 * observeResult.
 */
package app.dialog2

object NoOpErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {}
}
