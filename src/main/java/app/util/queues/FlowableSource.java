package app.util.queues;

import lo.f_2;

/**
 * Source that exposes its data as an f_2 stream.
 */
public interface FlowableSource<T> {
    f_2<T> getFlowable();
}
