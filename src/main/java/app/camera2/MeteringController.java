/*
 * Holds the AF/AE metering state: three region arrays, the template type for requests and an
 * active flag. cancelAfAeTrigger builds one capture request carrying cancel values for the AF
 * trigger, the AE precapture trigger or both. It hands that request to CameraControlCore, and
 * nothing is sent while the controller is inactive.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;

import futures.FutureAdapter;
import options.Camera2Options;

import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * {@link CaptureRequest} の metering(AF/AE) に関するコントローラー.
 */
@RequiresApi(21)
public final class MeteringController {

    /**
     * One shared zero-length array, so every region field starts non-null and empty.
     */
    public static final MeteringRectangle[] EMPTY_AREAS = new MeteringRectangle[0];

    public MeteringRectangle[] focusAreas = EMPTY_AREAS;
    public MeteringRectangle[] meteringAreas = EMPTY_AREAS;
    public MeteringRectangle[] exposureAreas = EMPTY_AREAS;

    public final CameraControlCore cameraControl;
    /**
     * volatile, so a change made on one thread is visible to a later call on another. While it is
     * false, cancel requests are dropped.
     */
    public volatile boolean isActive = false;
    public final Executor executor;
    /**
     * Template type copied into each cancel request; it starts at 1.
     */
    public int templateType = 1;

    public MeteringController(@NonNull CameraControlCore cameraControl, @NonNull Executor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }

    public MeteringRequest pendingRequest = null;
    public FutureAdapter.Completer<Void> completer = null;

    /** AF / AE のトリガーを取り消すリクエストを送る。 */
    public final void cancelAfAeTrigger(boolean cancelAf, boolean cancelAe) {
        if (!isActive) return;
        d_2.a_2 update = new d_2.a_2();
        update.e = true;
        update.c = templateType;

        m_2 captureRequestOptions = m_2.B();

        if (cancelAf) {
            captureRequestOptions.E(Camera2Options.createCaptureRequestOption(CaptureRequest.CONTROL_AF_TRIGGER),
                Integer.valueOf(CaptureRequest.CONTROL_AF_TRIGGER_CANCEL));
        }

        // The AE precapture cancel value needs API 23, so older devices only get the AF cancel. If
        // cancelAf is also false, the request carries no trigger options at all.
        if (Build.VERSION.SDK_INT >= 23 && cancelAe) {
            captureRequestOptions.E(Camera2Options.createCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                Integer.valueOf(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL));
        }

        update.d(new Camera2Options(n_2.A(captureRequestOptions)));

        // Sent as a one-element list.
        cameraControl.submitCaptureRequests(Collections.singletonList(update.g()));
    }
}
