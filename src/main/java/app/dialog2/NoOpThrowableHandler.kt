/*
 * An error handler that ignores every throwable, null included. It is the default for
 * observeWithLoading.
 */
package app.dialog2

object NoOpThrowableHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {}
}
