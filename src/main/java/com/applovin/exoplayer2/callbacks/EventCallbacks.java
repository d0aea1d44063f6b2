/*
 * Bundles three callbacks that each read owner and argument differently. As an event-store
 * function, it reports whether any stored event exists for a transport context. As a success
 * listener, it logs an in-app message impression under the installation id it receives. As a
 * listener-set event, it forwards an exception to the analytics collector. The pair given to the
 * constructor must match the role used, because each method casts both fields to its own types.
 */
package com.applovin.exoplayer2.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.EventType;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

public final class EventCallbacks implements ListenerSet.Event, SQLiteEventStore.Function, OnSuccessListener {
    public final Object owner;
    public final Object argument;

    @Override
    public final Object apply(Object db) {
        SQLiteEventStore eventStore = (SQLiteEventStore) owner;
        TransportContext transportContext = (TransportContext) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // A context with no id row yields false at once, without running the events query.
        Long contextId = eventStore.getTransportContextId(database, transportContext);
        Boolean hasEvents;
        if (contextId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            Cursor cursor = eventStore.getDb()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                hasEvents = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return hasEvents;
    }

    @Override
    public final void onSuccess(Object id) {
        MetricsLoggerClient metricsLoggerClient = (MetricsLoggerClient) owner;
        InAppMessage message = (InAppMessage) this.argument;
        String installationId = (String) id;
        MetricsLoggerClient.EngagementMetricsLoggerInterface engagementMetricsLogger = metricsLoggerClient.engagementMetricsLogger;
        // The impression entry is serialized to a byte array before it reaches the engagement
        // logger, which receives only bytes.
        byte[] bytes = metricsLoggerClient.createEventEntry(message, installationId, EventType.IMPRESSION_EVENT_TYPE).toByteArray();
        engagementMetricsLogger.logEvent(bytes);
    }

    public EventCallbacks(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsCollector.notifyError((AnalyticsListener.EventTime) owner, (Exception) argument, (AnalyticsListener) listener);
    }
}
