/*
 * Pairs the camera info it was built with and an observable camera-state holder. In the
 * constructor the holder is passed an AutoValueCameraState(5, null) through i.
 */
package app.camera2;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.gl.AutoValueCameraState;
import app.gl.CameraState;
import cameracore.CameraInfoProvider;

@RequiresApi(21)
public final class CaptureStateHolder {

    @NonNull
    public final androidx.lifecycle.y_2<CameraState> captureState;
    @NonNull
    public final CameraInfoProvider cameraConfig;

    public CaptureStateHolder(@NonNull final CameraInfoProvider cameraConfig) {
        this.cameraConfig = cameraConfig;
        this.captureState = new androidx.lifecycle.y_2<>();
        this.captureState.i(new AutoValueCameraState(5, null));
    }
}
