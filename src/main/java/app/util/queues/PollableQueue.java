/*
 * A SimpleQueue whose poll override drops throws Exception, so callers need no catch.
 */
package app.util.queues;

public interface PollableQueue<T> extends SimpleQueue<T> {
    @Override
    T poll();
}
