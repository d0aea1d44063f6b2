/*
 * Executor over a cached thread pool: idle threads are reused and new daemon threads named app_io
 * are created when all are busy, so blocking tasks do not wait on each other.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs blocking file and disk work on a growing pool of background threads. */
public final class IoExecutor implements Executor {
    /** Volatile so ExecutorHolder's unlocked read sees a fully published instance. */
    public static volatile IoExecutor INSTANCE;

    private final ExecutorService service = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app_io");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
