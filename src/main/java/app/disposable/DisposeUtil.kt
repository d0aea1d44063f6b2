/*
 * Disposes a Disposable only when it is not yet disposed, so repeated calls do nothing.
 */
package app.disposable

import io.reactivex.rxjava3.disposables.Disposable

/** Ends a running operation that is not ended yet. */
object DisposeUtil {

    @JvmStatic
    fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }
}
