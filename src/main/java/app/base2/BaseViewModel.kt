/*
 * Collects Rx subscriptions in one CompositeDisposable and disposes all of them when the view
 * model is cleared.
 */
package app.base2

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Once the view model is cleared, the container disposes anything added here right away.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The editor screens' name for [disposables]. */
    val compositeDisposable: CompositeDisposable get() = disposables
}
