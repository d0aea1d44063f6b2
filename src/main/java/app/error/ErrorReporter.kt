package app.error

/** Holds the globally settable handler for reported errors. */
object ErrorReporter {
    interface ErrorHandler {
        fun onError(throwable: Throwable)
    }

    /**
     * Null means no handler is set.
     */
    var handler: ErrorHandler? = null
}
