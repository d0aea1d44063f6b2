/*
 * Adapts an owner/argument pair to two single-method interfaces. As a critical section, it loads
 * the pending event batch for a transport context from the uploader's event store. As a
 * listener-set event, it sends decoder counters to the analytics collector.
 */
package com.applovin.exoplayer2.callbacks;

import com.applovin.exoplayer2.decoder.DecoderCounters;
import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ExecuteCallback implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final Object owner;
    public final Object argument;

    public ExecuteCallback(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.owner;
        TransportContext transportContext = (TransportContext) this.argument;
        // The batch is loaded inside whatever guard runs execute and is returned as the section's
        // result.
        return uploader.eventStore.loadBatch(transportContext);
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsCollector.notifyDecoderCountersEvent((AnalyticsListener.EventTime) owner, (DecoderCounters) argument, (AnalyticsListener) listener);
    }
}
