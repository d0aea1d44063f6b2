/*
 * Wraps a suspending job as a state flow for a view model. The flow is returned at once holding
 * Loading, and it is set only once more, to Success or Failure, when the launched coroutine ends.
 */
package extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.flow.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [block] off the main thread in the view model's scope; the flow goes Loading, then Success
 * with its value or Failure with its error.
 */
fun <T> ViewModel.resultFlow(block: suspend () -> T): StateFlow<ApiResult<T>> {
    val result = MutableStateFlow<ApiResult<T>>(ApiResult.Loading)
    viewModelScope.launch {
        result.value = try {
            ApiResult.Success(withContext(Dispatchers.IO) { block() })
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }
    }
    return result
}
