/*
 * An RxJava predicate whose test drops the checked Throwable, so callers need not catch it.
 */
package app.util.queues;

import io.reactivex.rxjava3.functions.Predicate;

public interface CheckableQueue<T> extends Predicate<T> {
    boolean test(T element);
}
