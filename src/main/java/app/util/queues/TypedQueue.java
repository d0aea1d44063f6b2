package app.util.queues;

import no.b_2;

/**
 * Indexed queue that also carries the b_2 contract.
 */
public interface TypedQueue<T> extends IndexedQueue<T>, b_2 {
}
