/*
 * Makes an RxJava scheduler that runs work by posting it to a single Android Handler, so each task
 * runs on the thread that owns that Handler's looper. Each task is wrapped in a ScheduledRunnable,
 * which serves both as the message callback and as the Disposable returned to the caller. Workers
 * tag their messages with themselves, so disposing a worker removes all of its pending messages at
 * once. Exceptions from a task go to RxJavaPlugins.onError instead of escaping into the looper.
 */
package app.rx.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import mellara.RxJavaPlugins;

public final class MainThreadScheduler extends Scheduler {

    public final Handler handler;

    public MainThreadScheduler(Handler handler2) {
        this.handler = handler2;
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long j10,
                                     TimeUnit timeUnit) {
        Objects.requireNonNull(runnable, "run == null");
        Objects.requireNonNull(timeUnit, "unit == null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, runnable);
        Message obtain = Message.obtain(this.handler, scheduledRunnable);
        // toMillis truncates, so a delay of 500 microseconds becomes 0 and the task is posted
        // without delay.
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(j10));
        return scheduledRunnable;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Workers made here never mark their messages asynchronous.
        return new MainThreadWorker(this.handler, false);
    }

    public static final class MainThreadWorker extends Scheduler.Worker {

        /**
         * When true, messages are marked asynchronous so a synchronization barrier on the looper
         * does not hold them back.
         */
        public final boolean async;
        public final Handler handler;
        /**
         * Volatile because dispose may run on a different thread from schedule.
         */
        public volatile boolean disposed;

        public MainThreadWorker(Handler handler, boolean z10) {
            this.handler = handler;
            this.async = z10;
        }

        @Override
        public final Disposable schedule(Runnable runnable,
                                         long timeUnit,
                                         TimeUnit timeout) {
            Disposable disposable = EmptyDisposable.INSTANCE;
            Objects.requireNonNull(runnable, "run == null");
            Objects.requireNonNull(timeout, "unit == null");
            if (!disposed) {
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, runnable);
                Message obtain = Message.obtain(handler, scheduledRunnable);
                // Tagging the message with this worker lets dispose remove every pending message
                // of this worker through removeCallbacksAndMessages(this).
                obtain.obj = this;
                if (async) {
                    obtain.setAsynchronous(true);
                }
                handler.sendMessageDelayed(obtain, timeout.toMillis(timeUnit));
                // Checked again after posting: if dispose ran between the first check and
                // sendMessageDelayed, its removal may have missed this message, so the message is
                // removed here and an empty disposable is returned.
                if (!disposed) {
                    return scheduledRunnable;
                }
                handler.removeCallbacks(scheduledRunnable);
                return disposable;
            }
            return disposable;
        }

        @Override
        public final void dispose() {
            // The flag is set before removal so that a concurrent schedule which sees it after
            // posting removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {

        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler2, Runnable runnable2) {
            this.handler = handler2;
            this.runnable = runnable2;
        }

        @Override
        public final void dispose() {
            // Removes the callback only if it has not run yet; a task that is already running is
            // not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            } catch (Throwable exception) {
                RxJavaPlugins.onError(exception);
            }
        }
    }
}
