/*
 * Wraps a bitmap saver's save call as an RxJava Completable.
 */
package app.completable

import app.save.BitmapFileSaver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver

/** Completes once [saver] has written its file, or hands the writing's error on. */
class SaverCompletable(private val saver: BitmapFileSaver) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        // fromAction runs save once for each subscription, so every subscriber writes the file
        // again.
        fromAction(saver::save).subscribe(observer)
    }
}
