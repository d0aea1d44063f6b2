/*
 * Runs a suspending call and returns its value wrapped in ApiResult.Success, or any thrown
 * Throwable wrapped in ApiResult.Failure.
 */
package app.common.flow

import kotlinx.coroutines.coroutineScope

suspend fun <T : Any> safeApiCall(call: suspend () -> T): ApiResult<T> {
    return coroutineScope {
        try {
            ApiResult.Success(call())
        } catch (e: Throwable) {
            ApiResult.Failure(e)
        }
    }
}
