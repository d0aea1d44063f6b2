/*
 * Combines IndexedQueue with a Reactive Streams Subscription, which adds request and cancel.
 */
package app.util.queues;

import org.reactivestreams.Subscription;

public interface IndexedSubscriber<T> extends IndexedQueue<T>, Subscription {
}
