/*
 * Runnable that carries one deferred call with its argument, chosen by kind. 0 reports a capture
 * failure to a CaptureEventCallback. 1 forwards onActive for a session to the callback in a
 * SessionCallbacks.Wrapper. Any other kind updates a DefaultDrmSessionManager.d_2 for a track
 * format.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Looper;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

import cameracore.CaptureEventCallback;
import cameracore.CaptureFailureInfo;
import compat.SessionCallbacks;
import playback.TrackFormat;

import java.util.Objects;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((CaptureEventCallback) target).onFailed((CaptureFailureInfo) argument);
                break;
            case 1:
                SessionCallbacks.Wrapper wrapper = (SessionCallbacks.Wrapper) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) argument;
                wrapper.callback.onActive(cameraCaptureSession);
                break;
            default:
                DefaultDrmSessionManager.d_2 reference = (DefaultDrmSessionManager.d_2) target;
                TrackFormat format = (TrackFormat) argument;
                // Work happens only while the manager's p is non-zero and the reference's d flag
                // is false; otherwise the call does nothing.
                if (reference.this$0.p != 0 && !reference.d) {
                    Looper looper = reference.this$0.t;
                    // Objects.requireNonNull throws a NullPointerException here if the manager has
                    // no looper.
                    Objects.requireNonNull(looper);
                    // The result of e, called with the manager's looper, b and the format, is
                    // stored in c before the reference is added to the manager's n.
                    reference.c = reference.this$0.e(looper, reference.b, format, false);
                    reference.this$0.n.add(reference);
                }
                break;
        }
    }

    public TaskRunnable(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
