/*
 * Gives one owner four unrelated meanings, one per interface: the RequestEditUriActivity for
 * activity results, a subtitle decoder for returning output buffers, the analytics proxy for
 * breadcrumb handlers, and an event time for listener-set events. Each method casts owner to the
 * type its role needs, so an instance works only for the interface that matches what was passed to
 * the constructor.
 */
package com.applovin.exoplayer2.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity;

public final class RequestEditUriCallbacks implements ListenerSet.Event, OutputBuffer.Owner, BreadcrumbSource, ActivityResultCallback {
    public final Object owner;

    @Override
    public final void onActivityResult(Object result) {
        RequestEditUriActivity activity = (RequestEditUriActivity) owner;
        ActivityResult activityResult = (ActivityResult) result;
        // A null result or any code other than -1 (RESULT_OK) is treated as a denied permission;
        // on success, the activity's original intent action is replayed, or null when there is no
        // intent.
        if (activityResult != null && activityResult.getResultCode() == -1) {
            Intent intent = activity.getIntent();
            activity.handleAction(intent != null ? intent.getAction() : null);
        } else {
            activity.handleAction("ACTION_CANCEL_PERMISSION");
        }
    }

    @Override
    public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
        SimpleDecoder decoder = (SimpleSubtitleDecoder) owner;
        SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
        // Clearing the buffer, pushing it onto the free-buffer array and waking the decode loop
        // all happen under the decoder lock, so the array and its count change together.
        synchronized (decoder.lock) {
            subtitleOutputBuffer.clear();
            decoder.availableOutputBuffers[decoder.availableOutputBufferCount++] = subtitleOutputBuffer;
            decoder.maybeNotifyDecodeLoop();
        }
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) owner;
        synchronized (proxy) {
            // Handlers registered while breadcrumbs are disabled are kept for later
            if (proxy.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlerList.add(breadcrumbHandler);
            }
            // The handler is passed to the current source in every case, so while breadcrumbs are
            // disabled it is both stored and registered.
            proxy.breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }

    public RequestEditUriCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsCollector.notifyPlainEvent((AnalyticsListener.EventTime) owner, (AnalyticsListener) listener);
    }
}
