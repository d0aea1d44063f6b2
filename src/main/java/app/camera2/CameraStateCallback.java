/*
 * A CameraDevice.StateCallback in which open, disconnect, error and close all have empty bodies,
 * so every state change and error code passed to it is dropped.
 */
package app.camera2;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;

/**
 * 何もしない CameraDevice.StateCallback.
 */
public final class CameraStateCallback extends CameraDevice.StateCallback {

    @Override
    public final void onOpened(@NonNull CameraDevice camera) {
    }

    @Override
    public final void onDisconnected(@NonNull CameraDevice camera) {
    }

    @Override
    public final void onError(@NonNull CameraDevice camera, int error) {
    }

    @Override
    public final void onClosed(@NonNull CameraDevice camera) {
    }
}
