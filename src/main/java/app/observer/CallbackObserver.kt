/*
 * Adapts two functional callbacks to an RxJava CompletableObserver. The upstream Disposable is
 * kept in the observer itself, as an AtomicReference, so dispose can cancel it.
 */
package app.observer

import app.functional.Action
import app.functional.Consumer
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/** Completable observer handing the end to [onComplete] and an error to [onError]; disposing it cancels the work. */
class CallbackObserver(
    private val onError: Consumer<Throwable>,
    private val onComplete: Action
) : AtomicReference<Disposable>(), CompletableObserver, Disposable {

    override fun onSubscribe(d: Disposable) {
        // setOnce keeps only the first upstream; RxJava disposes a second one and reports it as a
        // protocol violation.
        DisposableHelper.setOnce(this, d)
    }

    override fun onComplete() {
        // Marks the observer disposed before running the callback, so isDisposed is already true
        // inside it.
        lazySet(DisposableHelper.DISPOSED)
        onComplete.run()
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        onError.accept(e)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    /**
     * Compares with the DISPOSED marker, so this is also true after completion or an error, not
     * only after dispose.
     */
    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED
}
