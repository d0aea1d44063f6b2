/*
 * A Callable whose call declares no checked exception, so callers need no try block.
 */
package app.util.queues;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {
    @Override // java.util.concurrent.Callable
    T call();
}
