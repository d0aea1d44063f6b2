/*
 * A source that exposes its data as an RxJava Observable through getObservable.
 */
package app.util.queues;

import io.reactivex.rxjava3.core.Observable;

public interface ObservableSource<T> {
    Observable<T> getObservable();
}
