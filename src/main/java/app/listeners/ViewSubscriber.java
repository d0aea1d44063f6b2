package app.listeners;

import android.view.View;

import app.gl.EmitterPostTask;

import lo.b_2;
import lo.d_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completes emitter work on the view's UI thread by posting it to the view's message queue.
 */
public final class ViewSubscriber implements d_2 {
    public final View view;

    public ViewSubscriber(View view) {
        this.view = view;
    }

    @Override
    public final void a(b_2 emitter) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_postCompletable");
        // Kind 5 selects which action EmitterPostTask performs with the emitter.
        view.post(new EmitterPostTask(emitter, 5));
    }
}
