/*
 * Static slot that can't be instantiated; the field starts null and this class never assigns it.
 */
package app.executor;

/** Holds the one executor that runs tasks on the main looper. */
public final class MainExecutorHolder {
    /** Volatile so ExecutorHolder's unlocked read sees a fully published instance. */
    public static volatile HandlerScheduledExecutor INSTANCE;

    private MainExecutorHolder() {
    }
}
