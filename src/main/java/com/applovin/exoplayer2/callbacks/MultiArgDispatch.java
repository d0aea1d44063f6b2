/*
 * Holds an event owner, an input format, a decoder reuse evaluation and a kind, so one object can
 * serve both listener-set event interfaces; invoke switches on kind to pick the listener type and
 * the arguments it passes.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.Format;
import com.applovin.exoplayer2.decoder.DecoderReuseEvaluation;
import com.applovin.exoplayer2.util.ListenerSet;

public final class MultiArgDispatch implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    @Override
    public final void invoke(Object listener) {
        // Kind 0 notifies an AppLovin listener, any other kind an ExoPlayer one
        switch (kind) {
            case 0:
                // first must be a Format and second a DecoderReuseEvaluation, or these casts throw
                // ClassCastException.
                AnalyticsCollector.notifyInputFormatChanged((AnalyticsListener.EventTime) owner, (Format) first, (DecoderReuseEvaluation) second, (AnalyticsListener) listener);
                return;
            default:
                {
                    com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) listener;
                    // Three callbacks fire in sequence on the same listener, and none of them
                    // takes the stored fields.
                    analyticsListener.onInputFormatChanged();
                    analyticsListener.onInputFormatChangedWithEvaluation();
                    analyticsListener.onDecoderInputFormatChanged();
                    return;
                }
        }
    }

    public MultiArgDispatch(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
