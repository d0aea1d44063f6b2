/*
 * Adapts an Android Handler to ScheduledExecutorService. execute posts the task at once. Both
 * schedule forms wrap the work in a DelayedTask, post it at an absolute uptime and return that
 * task as the future, and AbstractExecutorService builds submit and invokeAll on top of execute. A
 * false return from the handler becomes RejectedExecutionException. Repeating schedules and
 * shutdown throw UnsupportedOperationException, and both shutdown queries always answer false.
 */
package app.executor;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks, now or after a delay, on a Handler's thread. It can't be shut down (quit the looper instead), and it has
 * no repeating schedules.
 */
public final class HandlerScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler;

    public HandlerScheduledExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable wraps the Runnable as a Callable that returns null, so one code path
        // serves both schedule forms.
        return schedule(Executors.callable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // Uptime is the clock postAtTime expects. For example, uptime 10000 ms plus a 2 s delay
        // gives runAt 12000; a negative delay gives a time already past, which runs as soon as the
        // queue reaches it.
        long runAt = SystemClock.uptimeMillis() + unit.toMillis(delay);
        DelayedTask<V> task = new DelayedTask<>(callable, runAt);
        if (!handler.postAtTime(task, runAt)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return task;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduledExecutor has no repeating schedules");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduledExecutor has no repeating schedules");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException("HandlerScheduledExecutor can't be shut down: quit its looper");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("HandlerScheduledExecutor can't be shut down: quit its looper");
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduledExecutor can't be shut down: quit its looper");
    }

    /** A task that runs at an uptime; cancelling it also takes it off the handler's queue. */
    private final class DelayedTask<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final long runAt;

        DelayedTask(Callable<V> callable, long runAt) {
            super(callable);
            this.runAt = runAt;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Removing the callback first takes a cancelled task out of the queue; with
            // FutureTask.cancel alone it would still be dequeued later, and its run would then do
            // nothing.
            handler.removeCallbacks(this);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Worked out again on each call, so the value turns negative once runAt has passed.
            return unit.convert(runAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // Ordering compares remaining delays in milliseconds, so any Delayed implementation is
            // compared on the same scale.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
