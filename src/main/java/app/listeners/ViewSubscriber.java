/*
 * Completable source that, when subscribed, posts an EmitterPostTask holding the emitter to the
 * view. The task therefore runs later on the UI thread rather than inside subscribe.
 */
package app.listeners;

import android.view.View;

import app.gl.EmitterPostTask;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSubscriber implements CompletableOnSubscribe {
    public final View view;

    public ViewSubscriber(View view) {
        this.view = view;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$this_postCompletable");
        view.post(new EmitterPostTask(emitter, 5));
    }
}
