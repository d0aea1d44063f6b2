/*
 * Runnable that defers one call with no argument, chosen by kind. With 0 it reports cancellation
 * to a CaptureEventCallback, and with any other kind it calls b(null) on a DefaultDrmSession. The
 * type of target must match kind.
 */
package app.camera2;

import com.google.android.exoplayer2.drm.DefaultDrmSession;

import cameracore.CaptureEventCallback;

public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CaptureEventCallback) target).onCancelled();
                break;
            default:
                ((DefaultDrmSession) target).b(null);
                break;
        }
    }

    public DeferredRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
