package app.util.queues;

import pr.c_2;

/**
 * Indexed queue that is also a c_2.
 */
public interface IndexedSubscriber<T> extends IndexedQueue<T>, c_2 {
}
