/*
 * Wraps an event owner, a video size and a kind so a single object can be dispatched through
 * either listener-set event interface; invoke switches on kind to pick the listener type.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.util.ListenerSet;
import com.applovin.exoplayer2.video.VideoSize;

public final class ListenerDispatch implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final void invoke(Object listener) {
        // Kind 0 notifies an AppLovin listener, any other kind an ExoPlayer one
        switch (kind) {
            case 0:
                AnalyticsCollector.notifyVideoSizeChanged((AnalyticsListener.EventTime) owner, (VideoSize) argument, (AnalyticsListener) listener);
                return;
            default:
                {
                    com.google.android.exoplayer2.analytics.AnalyticsListener analyticsListener = (com.google.android.exoplayer2.analytics.AnalyticsListener) listener;
                    // Both callbacks fire on the same listener in this order, and neither receives
                    // owner or argument, which are read only when kind is 0.
                    analyticsListener.onVideoSizeChanged();
                    analyticsListener.onVideoSizeChangedWithDimensions();
                    return;
                }
        }
    }

    public ListenerDispatch(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
