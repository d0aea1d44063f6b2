/*
 * Wraps a runnable in a distinct object whose run simply delegates to the wrapped one.
 */
package app.executor;

public final class ExecutionWrapper implements Runnable {
    public final Runnable myRunnable;

    public ExecutionWrapper(Runnable myRunnable) {
        this.myRunnable = myRunnable;
    }

    @Override
    public final void run() {
        myRunnable.run();
    }
}
