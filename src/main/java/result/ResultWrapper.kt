/*
 * Turns a suspending call's failures into a returned value instead of an exception, while
 * cancellation still propagates.
 */
package result

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Outcome of a repository call run through [safeCall]: [data] on success, null with the error
 * otherwise.
 */
sealed class ResultWrapper<out T>(val data: T?) {
    class Success<out T>(data: T) : ResultWrapper<T>(data)
    /**
     * Error's data is always null, so callers can read data without checking which subtype they
     * have.
     */
    class Error(val throwable: Throwable) : ResultWrapper<Nothing>(null)
}

/** Runs [block] on [dispatcher]; a thrown error (other than cancellation) becomes an Error. */
suspend fun <T> safeCall(dispatcher: CoroutineDispatcher, block: suspend () -> T): ResultWrapper<T> =
    withContext(dispatcher) {
        try {
            ResultWrapper.Success(block())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops, instead of carrying on
            // as if an ordinary error had happened.
            throw e
        } catch (e: Throwable) {
            ResultWrapper.Error(e)
        }
    }
