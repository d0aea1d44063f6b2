/*
 * Pauses a scheduled task while the app is inactive and later reschedules it with the time that
 * was left. The constructor registers the instance with the app state monitor, whose
 * onActiveChanged calls drive the pause and resume steps. The public fields future, task and
 * deadline are read here to cancel and reschedule. The paused flag and remainingMs change only
 * while holding the instance lock.
 */
package app.media2;

import androidx.annotation.Nullable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import services.AdServices;

public final class PausableScheduler implements AppStateListener {
    public final timing.TimeSource clock;
    public final ScheduledExecutorService executor;
    @Nullable
    public ScheduledFuture future;
    public boolean paused;
    public long remainingMs;
    public Runnable task;
    public long deadline = -1;

    public PausableScheduler(ScheduledExecutorService executor, timing.TimeSource clock) {
        this.remainingMs = -1;
        this.task = null;
        this.paused = false;
        this.executor = executor;
        this.clock = clock;
        AdServices.instance.appStateMonitor.addListener(this);
    }

    @Override
    public final void onActiveChanged(boolean active) {
        if (active) {
            synchronized (this) {
                if (this.paused) {
                    long remaining = this.remainingMs;
                    // Rescheduling needs a positive remainder and a cancelled future. A remainder
                    // of -1, recorded when nothing was pending, restarts nothing.
                    if (remaining > 0 && this.future != null && this.future.isCancelled()) {
                        this.future = this.executor.schedule(this.task, remaining, TimeUnit.MILLISECONDS);
                    }
                    this.paused = false;
                } else {
                    return;
                }
            }
            return;
        }
        synchronized (this) {
            if (!this.paused) {
                if (this.future == null || this.future.isDone()) {
                    // A missing or finished future means there is nothing to resume, so -1 marks
                    // that case.
                    this.remainingMs = -1;
                } else {
                    this.future.cancel(true);
                    // With deadline 10,000 and elapsed realtime 7,500, 2,500 ms remain.
                    // cancel(true) also interrupts the task if it is running.
                    this.remainingMs = this.deadline - this.clock.elapsedRealtime();
                }
                this.paused = true;
            }
        }
    }
}
