/*
 * Hands out shared executors, each created lazily on first request and then reused for every later
 * call. Every accessor reads a static INSTANCE field and, only when it is still null, locks that
 * class, rechecks and constructs it. The scheduled main-thread executor is built around a Handler
 * bound to the main Looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

@RequiresApi(21)
public final class ExecutorHolder {

    @NonNull
    public static Executor directExecutor() {
        DirectExecutor executor;
        // Fast path without locking once the instance exists; DirectExecutor.INSTANCE is volatile,
        // so a fully built object is seen here.
        if (DirectExecutor.INSTANCE != null) {
            executor = DirectExecutor.INSTANCE;
        } else {
            synchronized (DirectExecutor.class) {
                // Rechecked under the class lock so two threads racing past the first null check
                // build only one instance.
                if (DirectExecutor.INSTANCE == null) {
                    DirectExecutor.INSTANCE = new DirectExecutor();
                }
            }
            executor = DirectExecutor.INSTANCE;
        }
        return executor;
    }


    @NonNull
    public static Executor backgroundExecutor() {
        BackgroundExecutor executor;
        if (BackgroundExecutor.INSTANCE != null) {
            executor = BackgroundExecutor.INSTANCE;
        } else {
            synchronized (BackgroundExecutor.class) {
                if (BackgroundExecutor.INSTANCE == null) {
                    BackgroundExecutor.INSTANCE = new BackgroundExecutor();
                }
            }
            executor = BackgroundExecutor.INSTANCE;
        }
        return executor;
    }


    @NonNull
    public static Executor ioExecutor() {
        IoExecutor executor;
        if (IoExecutor.INSTANCE != null) {
            executor = IoExecutor.INSTANCE;
        } else {
            synchronized (IoExecutor.class) {
                if (IoExecutor.INSTANCE == null) {
                    IoExecutor.INSTANCE = new IoExecutor();
                }
            }
            executor = IoExecutor.INSTANCE;
        }
        return executor;
    }


    @NonNull
    public static ScheduledExecutorService scheduledMainExecutor() {
        HandlerScheduledExecutor executor;
        if (MainExecutorHolder.INSTANCE != null) {
            executor = MainExecutorHolder.INSTANCE;
        } else {
            synchronized (MainExecutorHolder.class) {
                if (MainExecutorHolder.INSTANCE == null) {
                    // Binding the Handler to the main Looper makes scheduled work run on the UI
                    // thread regardless of which thread asked for the executor.
                    MainExecutorHolder.INSTANCE = new HandlerScheduledExecutor(new Handler(Looper.getMainLooper()));
                }
            }
            executor = MainExecutorHolder.INSTANCE;
        }
        return executor;
    }
}
