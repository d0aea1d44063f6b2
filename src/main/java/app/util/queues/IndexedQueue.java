/*
 * A SimpleQueue with an extra findIndex lookup that takes and returns an int.
 */
package app.util.queues;

public interface IndexedQueue<T> extends SimpleQueue<T> {
    int findIndex(int index);
}
