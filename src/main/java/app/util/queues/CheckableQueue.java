package app.util.queues;

import lo.i_2;

/**
 * Queue that can also be asked whether it holds an element.
 */
public interface CheckableQueue<T> extends i_2<T> {
    boolean contains(T element);
}
