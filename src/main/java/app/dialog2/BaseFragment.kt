/*
 * A base fragment that adds a shared progress dialog, an error dialog and helpers that collect
 * flows on the view's lifecycle scope. observeResult maps each ApiResult state onto the built-in
 * loading dialog and the error dialog. observeWithLoading instead reports the loading state to the
 * caller as a boolean. The progress dialog is created by the first showLoading, reused after that,
 * and reset when the view is destroyed.
 */
package app.dialog2

import androidx.lifecycle.lifecycleScope
import android.util.Log
import app.common.flow.ErrorBody
import app.common.flow.ApiResult as Resource
import app.common.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import timewarp.scan.video.timewarpscan.R

open class BaseFragment(layoutId: Int) : InjectableFragment(layoutId) {

    /**
     * Outlives a single view. It is released by dismissLoading and reset in onDestroyView.
     */
    @JvmField var loadingHelper: ProgressDialog? = null

    /** Drops views cached for the current view hierarchy. */
    open fun clearStateCache() {}

    /** hide loading helper dialog  */
    open fun dismissLoading() {
        loadingHelper?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingHelper?.reset()
    }

    /** show error dialog  */
    fun showErrorDialog(errorBody: ErrorBody?) {
        // A missing body or message shows an empty message. There is only a confirm button, and
        // the dialog is shown once on the child fragment manager.
        val dialog = ConfirmDialog.Builder(requireContext())
            .setTitle(R.string.confirm_title)
            .setMessage(errorBody?.message.orEmpty())
            .setShowCancel(false)
            .setCancelable(true)
            .build()

        dialog.showOnce(childFragmentManager)
    }

    /** just show default loading  */
    open fun showLoading() {
        // Reuses the existing dialog rather than creating one per call.
        loadingHelper = loadingHelper ?: ProgressDialog()
        loadingHelper?.showOn(this)
    }


    /**
     * Null values are dropped before block runs. Collection follows the view's lifecycleScope,
     * not the fragment's.
     */
    fun <T> observe(flow: Flow<T>, block: suspend (T) -> Unit) {
        // Collection is suspended while the view is below the STARTED state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow.collect {
                if (it != null) {
                    block(it)
                }
            }
        }
    }

    /**
     * Every terminal state dismisses the loading dialog before its handler runs. A success with
     * null data only dismisses it. Business errors show the error dialog rather than calling
     * errorHandler.
     */
    fun <T> observeResult(
        source: StateFlow<Resource<T>>,
        errorHandler: ((Throwable) -> Unit) = NoOpErrorHandler,
        onSuccess: (T) -> Unit
    ) {
        collect(
            scope = viewLifecycleOwner.lifecycleScope,
            flow = source,
            onError = { error ->
                Log.e("BaseFragment", "Error -> ${error?.message}")
                dismissLoading()
                errorHandler(error)
            },
            onBusinessError = { errorBody ->
                dismissLoading()
                showErrorDialog(errorBody)
            },
            onSuccess = { data ->
                dismissLoading()
                if (data != null) {
                    onSuccess(data)
                }
            },
            onLoading = {
                showLoading()
            }
        )
    }

    /**
     * Works like observeResult, but the loading state goes to loadingHandler: true while loading,
     * and false before any result is handled.
     */
    fun <T> observeWithLoading(
        source: StateFlow<Resource<T>>,
        errorHandler: ((Throwable) -> Unit) = NoOpThrowableHandler,
        onSuccess: (T) -> Unit,
        loadingHandler: (Boolean) -> Unit
    ) {
        collect(
            scope = viewLifecycleOwner.lifecycleScope,
            flow = source,
            onError = { error ->
                Log.e("BaseFragment", "Error -> ${error?.message}")
                loadingHandler(false)
                errorHandler(error)
            },
            onBusinessError = { errorBody ->
                loadingHandler(false)
                showErrorDialog(errorBody)
            },
            onSuccess = { data ->
                loadingHandler(false)
                if (data != null) {
                    onSuccess(data)
                }
            },
            onLoading = {
                loadingHandler(true)
            }
        )
    }
}
