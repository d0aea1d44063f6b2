package app.util.queues;

import lo.j_2;

/**
 * Source that exposes its data as a j_2 stream.
 */
public interface ObservableSource<T> {
    j_2<T> getObservable();
}
