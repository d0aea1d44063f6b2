/*
 * Holds the process-wide scheduler that posts to the main looper and hands it out through
 * getMainScheduler. The instance comes from the nested holder class. A null or failing creation is
 * rethrown through Exceptions.propagate, so initializing this class fails.
 */
package app.rx.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;


public final class Schedulers {

    public static final MainThreadScheduler scheduler;

    static {
        MainThreadScheduler mainThreadScheduler;
        try {
            mainThreadScheduler = MainHolder.mainScheduler;
            if (mainThreadScheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
        scheduler = mainThreadScheduler;
    }

    public static Scheduler getMainScheduler() {
        MainThreadScheduler mainThreadScheduler = scheduler;
        Objects.requireNonNull(mainThreadScheduler, "scheduler == null");
        return mainThreadScheduler;
    }

    // Lazily created scheduler that posts to the main looper
    public static final class MainHolder {
        public static final MainThreadScheduler mainScheduler =
                new MainThreadScheduler(new Handler(Looper.getMainLooper()));
    }
}
