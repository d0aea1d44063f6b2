/*
 * Packs an event owner, an int value and a kind into one event object that works with two
 * listener-set interfaces; invoke uses kind to choose the listener type.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.util.ListenerSet;

public final class IntArgDispatch implements ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    public final int kind;
    public final Object owner;
    public final int value;

    public IntArgDispatch(Object owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 notifies an AppLovin listener, any other kind an ExoPlayer one
        switch (kind) {
            case 0:
                AnalyticsCollector.notifyValueChanged((AnalyticsListener.EventTime) owner, value, (AnalyticsListener) listener);
                return;
            default:
                ((com.google.android.exoplayer2.analytics.AnalyticsListener) listener).onValueChanged();
                return;
        }
    }
}
