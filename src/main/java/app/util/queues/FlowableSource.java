/*
 * A source that exposes its data as an RxJava Flowable through getFlowable.
 */
package app.util.queues;

import io.reactivex.rxjava3.core.Flowable;

public interface FlowableSource<T> {
    Flowable<T> getFlowable();
}
