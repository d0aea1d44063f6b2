/*
 * Runnable that delivers one event with its argument, chosen by kind. With 0 it passes a completed
 * capture result to a CaptureEventCallback. With any other kind it forwards onReady for the given
 * session to the callback held in a SessionCallbacks.Wrapper. Both target and argument are cast
 * unchecked, so they must match kind.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;

import cameracore.CaptureEventCallback;
import cameracore.CaptureResultInfo;
import compat.SessionCallbacks;

public final class ReadyRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CaptureEventCallback) target).onCompleted((CaptureResultInfo) argument);
                break;
            default:
                SessionCallbacks.Wrapper wrapper = (SessionCallbacks.Wrapper) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) argument;
                wrapper.callback.onReady(cameraCaptureSession);
                break;
        }
    }

    public ReadyRunnable(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
