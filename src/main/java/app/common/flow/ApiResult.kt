/*
 * Result states for asynchronous calls: success with data, thrown failure, parsed error body,
 * loading, and idle.
 */
package app.common.flow

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val throwable: Throwable) : ApiResult<Nothing>()
    data class ApiError(val body: ErrorBody) : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()
    object Idle : ApiResult<Nothing>()
}
