/*
 * Runs submitted tasks one after another, in submission order, on top of another executor. Tasks
 * wait in a shared deque, and a single QueueWorker drains it. The queue object is the lock for the
 * deque, queueState and workerRunCount. Only the first task in a burst hands the worker to the
 * backing executor. Later tasks just join the deque while the worker is queued or running.
 */
package app.executor;

import androidx.annotation.RequiresApi;

import app.gl.Logs;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

@RequiresApi(21)
public final class SequentialExecutor implements Executor {

    public final Executor executor;


    public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();


    public final QueueWorker worker = new QueueWorker();


    // 1 = idle, 2 = queuing, 3 = queued, 4 = running
    public int queueState = 1;


    public long workerRunCount = 0;

    public SequentialExecutor(Executor executor) {
        this.executor = Objects.requireNonNull(executor);
    }

    @Override
    public void execute(Runnable task) {
        Objects.requireNonNull(task);
        final Runnable submittedTask;
        final long oldRunCount;
        synchronized (queue) {
            // A worker is already queued or running and will pick the task up.
            if (queueState == 4 || queueState == 3) {
                queue.add(task);
                return;
            }
            oldRunCount = workerRunCount;
            // Wrapping gives this submission its own object, so removeLastOccurrence below can
            // find it even if the same runnable was queued twice.
            submittedTask = new ExecutionWrapper(task);
            queue.add(submittedTask);
            queueState = 2;
        }

        try {
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // True only when no worker has taken the task yet; it is then removed so a failed
                // hand-off leaves nothing behind.
                boolean stillQueued =
                        (queueState == 1 || queueState == 2) && queue.removeLastOccurrence(submittedTask);
                // A rejection is swallowed only if a worker already took the task; any other
                // failure, or a task still pending, is rethrown to the caller.
                if (!(e instanceof RejectedExecutionException) || stillQueued) {
                    throw e;
                }
            }
            return;
        }


        // If the worker already started (state 4) or finished (state 1), there is nothing left to
        // mark.
        if (queueState != 2) {
            return;
        }

        synchronized (queue) {
            // An unchanged run count proves the worker has not started since this submission, so
            // state 3 cannot overwrite a newer cycle.
            if (workerRunCount == oldRunCount && queueState == 2) {
                queueState = 3;
            }
        }
    }


    public final class QueueWorker implements Runnable {
        @Override
        public final void run() {
            try {
                workOnQueue();
            } catch (Error e) {
                synchronized (queue) {
                    // Resetting to idle lets the next execute hand a fresh worker to the executor
                    // instead of queuing behind a dead one.
                    queueState = 1;
                }
                throw e;
            }
        }


        public final void workOnQueue() {
            boolean iAmRunning = false;
            boolean interruptedDuringTask = false;
            try {
                while (true) {
                    Runnable task;
                    synchronized (queue) {

                        if (!iAmRunning) {
                            // Another worker already owns the queue, so this extra one exits
                            // without touching it.
                            if (queueState == 4) {
                                return;
                            }
                            workerRunCount++;
                            queueState = 4;
                            iAmRunning = true;
                        }
                        task = queue.poll();
                        if (task == null) {

                            // An empty deque ends the cycle; the next execute must start a new
                            // worker.
                            queueState = 1;
                            return;
                        }
                    }

                    // Clears the interrupt flag so one task's interrupt does not leak into the
                    // next, and remembers it for the finally block.
                    interruptedDuringTask |= Thread.interrupted();
                    try {
                        task.run();
                    } catch (RuntimeException e) {
                        // Runtime exceptions are logged and draining continues; Errors propagate
                        // to run.
                        Logs.errorWithThrowable("SequentialExecutor", "Exception while executing runnable " + task, e);
                    }
                }
            } finally {
                if (interruptedDuringTask) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
