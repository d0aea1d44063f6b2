/*
 * Coroutine helpers built around ApiResult. resultFlow returns a flow that starts at Idle, then
 * launches in viewModelScope to set Loading and then the block's result, computed on the given
 * context, with exceptions turned into Failure. collect passes each emitted state to the matching
 * optional callback. The remaining helpers collect non-null values while started, read the latest
 * replayed value, and run a block after a delay.
 */
package app.common.flow

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers

fun <T : Any> ViewModel.resultFlow(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend () -> ApiResult<T>
): MutableStateFlow<ApiResult<T>> {
    val result = MutableStateFlow<ApiResult<T>>(ApiResult.Idle)
    viewModelScope.launch {
        result.tryEmit(ApiResult.Loading)
        result.value = withContext(context) {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.Failure(e)
            }
        }
    }
    return result
}

fun <T> collect(
    scope: LifecycleCoroutineScope,
    flow: StateFlow<ApiResult<T>>,
    onError: ((Throwable) -> Unit)?,
    onBusinessError: ((ErrorBody) -> Unit)? = null,
    onSuccess: ((T) -> Unit)?,
    onLoading: (() -> Unit)? = null
) {
    scope.launch {
        flow.collect {
            // Idle matches no branch and triggers no callback. Callbacks left null are skipped.
            when (it) {
                is ApiResult.Success -> onSuccess?.invoke(it.data)
                is ApiResult.Failure -> onError?.invoke(it.throwable)
                is ApiResult.ApiError -> onBusinessError?.invoke(it.body)
                is ApiResult.Loading -> onLoading?.invoke()
                else -> Unit
            }
        }
    }
}

fun <T> LifecycleOwner.collectNotNull(flow: Flow<T?>, onResult: (T) -> Unit) {
    // launchWhenStarted suspends collection while the owner is below STARTED.
    lifecycleScope.launchWhenStarted {
        flow.collect {
            if (it != null) onResult(it)
        }
    }
}

/**
 * replayCache.last() throws NoSuchElementException when nothing has been replayed yet.
 */
fun <T> SharedFlow<T>.awaitValue(): T = replayCache.last()

fun CoroutineScope.delay(delay: Long, block: () -> Unit) {
    launch {
        kotlinx.coroutines.delay(delay)
        block()
    }
}
