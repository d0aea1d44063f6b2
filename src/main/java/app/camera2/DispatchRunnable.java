/*
 * Runs one of four unrelated callbacks chosen by taskType, casting target and argument to the
 * types that tag expects. Tag 0 marks a camera use case inactive and refreshes the capture session
 * configuration. Tag 1 forwards a device-closed event to a wrapped state callback. Tag 2 and any
 * other tag hand target and argument to library calls.
 */
package app.camera2;

import android.hardware.camera2.CameraDevice;

import camera2compat.CameraDeviceCompat;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    /**
     * Any value other than 0, 1 or 2 runs the default branch; a target or argument of the wrong
     * type for the tag fails with ClassCastException when run.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                CameraImpl camera = (CameraImpl) this.target;
                String str = (String) this.argument;
                Objects.requireNonNull(camera);
                camera.debugLog("Use case " + str + " INACTIVE", null);
                camera.attachState.setUseCaseInactive(str);
                // Runs after the use case is marked inactive, so the refresh sees the updated
                // attach state.
                camera.updateCaptureSessionConfig();
                return;
            }
            case 1: {
                CameraDeviceCompat.StateCallbackWrapper wrapper = (CameraDeviceCompat.StateCallbackWrapper) this.target;
                CameraDevice cameraDevice = (CameraDevice) this.argument;
                wrapper.callback.onClosed(cameraDevice);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.d.g_2.a_2.d((com.applovin.exoplayer2.d.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.d.g_2) this.argument);
                return;
            }
            default: {
                com.google.android.exoplayer2.drm.c_2.a_2 entry = (com.google.android.exoplayer2.drm.c_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.c_2) this.argument).T(entry.a, entry.b);
                return;
            }
        }
    }

    /**
     * Argument order differs from field order: target, argument, then the tag.
     */
    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }
}
