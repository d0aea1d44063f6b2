/*
 * Runnable for a view's queue that completes the held Completable emitter when kind is 5; any
 * other kind makes run do nothing.
 */
package app.gl;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Work on an Rx emitter posted to a view's message queue (app.listeners.ViewSubscriber): kind 5
 * completes the emitter once the view's queue reaches it.
 */
public final class EmitterPostTask implements Runnable {
    public final CompletableEmitter emitter;
    public final int kind;

    public EmitterPostTask(CompletableEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 5) {
            // Completion happens on whichever thread runs this task.
            emitter.onComplete();
        }
    }
}
