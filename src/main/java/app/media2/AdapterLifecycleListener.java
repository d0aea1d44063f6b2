/*
 * Forwards pause, resume and destroy callbacks to the adapter inside a MediationAdapterHolder. Any
 * Throwable the adapter throws is wrapped in zzfaf. The method's outer handler catches it and logs
 * it, so callers never see adapter failures. A null holder fails requireNonNull with a
 * NullPointerException, which that handler does not catch.
 */
package app.media2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzfaf;

import java.util.Objects;

import wrapping.RemoteWrapper;

public final class AdapterLifecycleListener implements LifecycleListener {
    public final MediationAdapterHolder adapter;

    public AdapterLifecycleListener(MediationAdapterHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPause(@Nullable Context context) {
        try {
            MediationAdapterHolder holder = this.adapter;
            Objects.requireNonNull(holder);
            try {
                holder.adapter.pause();
            } catch (Throwable error) {
                // Wrapping sends every adapter failure to the single zzfaf catch below, so the
                // method logs and returns normally.
                throw new zzfaf(error);
            }
        } catch (zzfaf e) {
            AdLog.error("Cannot invoke onPause for the mediation adapter.", e);
        }
    }

    @Override
    public final void onResume(@Nullable Context context) {
        try {
            MediationAdapterHolder holder = this.adapter;
            Objects.requireNonNull(holder);
            try {
                holder.adapter.resume();
            } catch (Throwable error) {
                throw new zzfaf(error);
            }
            // The context is attached only after resume succeeds. If resume throws, control jumps
            // to the log and attaching is skipped. A null context skips attaching without error.
            if (context != null) {
                MediationAdapterHolder contextHolder = this.adapter;
                Objects.requireNonNull(contextHolder);
                try {
                    contextHolder.adapter.attachContext(new RemoteWrapper<>(context));
                } catch (Throwable error) {
                    throw new zzfaf(error);
                }
            }
        } catch (zzfaf e) {
            AdLog.error("Cannot invoke onResume for the mediation adapter.", e);
        }
    }

    @Override
    public final void onDestroy(@Nullable Context context) {
        try {
            MediationAdapterHolder holder = this.adapter;
            Objects.requireNonNull(holder);
            try {
                holder.adapter.destroy();
            } catch (Throwable error) {
                throw new zzfaf(error);
            }
        } catch (zzfaf e) {
            AdLog.error("Cannot invoke onDestroy for the mediation adapter.", e);
        }
    }
}
