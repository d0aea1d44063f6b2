/*
 * An IndexedQueue that is also an RxJava Disposable, which adds dispose and isDisposed.
 */
package app.util.queues;

import io.reactivex.rxjava3.disposables.Disposable;

public interface TypedQueue<T> extends IndexedQueue<T>, Disposable {
}
