/*
 * Serves two roles chosen by the interface used. As a resolver, built by CaptureListTransform with
 * a pipeline and a request builder, it adds a StillCaptureCallback wrapping the completer to that
 * builder. As an event it calls onEvent on a playback listener.
 */
package app.camera2;

import analytics.PlaybackEventListener;
import eventutil.EventListeners;
import futureadapter.FutureAdapter;

import java.util.Objects;

public final class SubmitStillCaptureAction implements FutureAdapter.Resolver, EventListeners.Event {
    public final Object target;
    public final Object argument;

    public SubmitStillCaptureAction(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override // FutureAdapter.Resolver
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        CapturePipeline.Pipeline pipeline = (CapturePipeline.Pipeline) this.target;
        androidx.camera.core.impl.d_2.a_2 builder = (androidx.camera.core.impl.d_2.a_2) this.argument;
        // The pipeline is only null-checked here; the work is on the builder, and a fixed label is
        // returned.
        Objects.requireNonNull(pipeline);
        builder.b(new StillCaptureCallback(completer));
        return "submitStillCapture";
    }

    @Override // EventListeners.Event
    public final void invoke(Object obj) {
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        listener.onEvent();
    }
}
