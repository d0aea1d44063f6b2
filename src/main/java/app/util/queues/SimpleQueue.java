/*
 * A minimal queue contract: offer adds, poll removes and may throw, clear, and isEmpty.
 */
package app.util.queues;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T item);

    T poll() throws Exception;
}
