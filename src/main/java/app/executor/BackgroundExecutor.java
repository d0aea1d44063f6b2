/*
 * Executor backed by a single-thread service, so tasks run one at a time in the order they were
 * submitted.
 */
package app.executor;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs short work in order on one background thread of raised priority. */
public final class BackgroundExecutor implements Executor {
    /** Volatile so ExecutorHolder's unlocked read sees a fully published instance. */
    public static volatile BackgroundExecutor INSTANCE;

    private final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(() -> {
            // setThreadPriority changes the calling thread, so it has to run inside the new thread
            // before the worker loop starts.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
            runnable.run();
        }, "app_background");
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
