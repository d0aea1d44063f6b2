/*
 * Turns a list of capture configs into one batch of still-capture requests and returns a single
 * future for the whole batch. For each config it builds a builder from the config. It then either
 * reuses the capture result of a frame taken from the zero-shutter-lag control or picks a template
 * number. It may add an AE mode override, and it registers a SubmitStillCaptureAction future. The
 * builders' values are submitted together through the camera control after the loop, and the
 * returned future is formed from the per-config futures.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.gl.ImageMetadata;
import camera2options.RequestOptionsConfig;
import cameracore.CameraCaptureResult;
import concurrent.ListenableFuture;
import futureadapter.FutureAdapter;
import futures.AsyncTransform;
import futures.FutureUtils;
import imageinfo.CaptureResultImageInfo;
import quirks.AeModeOverride;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CaptureListTransform implements AsyncTransform {
    /**
     * Supplies the camera control, zero-shutter-lag control, pipeline template, legacy flag and AE
     * override state read for every config.
     */
    public final CapturePipeline.Pipeline session;
    public final List captureConfigs;
    /**
     * Only the value 0 lets the AE mode override apply.
     */
    public final int templateType;

    @Override
    public final ListenableFuture apply(Object obj) {
        CapturePipeline.Pipeline pipeline = this.session;
        List<androidx.camera.core.impl.d_2> captureConfigs = this.captureConfigs;
        int templateType = this.templateType;
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        Objects.requireNonNull(pipeline);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        CameraCaptureResult captureResult = null;
        // Each config is handled on its own; captureResult is reset on every path, so a result
        // found for one config never carries into the next.
        for (androidx.camera.core.impl.d_2 captureConfig : captureConfigs) {
            androidx.camera.core.impl.d_2.a_2 builder = new androidx.camera.core.impl.d_2.a_2(captureConfig);
            int i = captureConfig.c;
            // A still capture may reuse a frame buffered by the zero-shutter-lag control
            if (i != 5 || pipeline.cameraControl.zslControl.isDisabledByFlashMode() || pipeline.cameraControl.zslControl.isDisabledByUseCase()) {
                captureResult = null;
            } else {
                androidx.camera.core.j_2 image = pipeline.cameraControl.zslControl.dequeueImage();
                captureResult = null;
                // A dequeued image is used only if enqueueImage returns true and its metadata is a
                // CaptureResultImageInfo; any other outcome leaves captureResult null and falls
                // through to template selection.
                if (image != null) {
                    boolean enqueued = pipeline.cameraControl.zslControl.enqueueImage(image);
                    captureResult = null;
                    if (enqueued) {
                        ImageMetadata imageInfo = image.X();
                        captureResult = null;
                        if (imageInfo instanceof CaptureResultImageInfo) {
                            captureResult = ((CaptureResultImageInfo) imageInfo).captureResult;
                        }
                    }
                }
            }
            if (captureResult != null) {
                builder.g = captureResult;
            } else {
                // -1 means no template chosen. Example: with pipeline template 1 and config type 5
                // with no reusable frame, the result is 2. With pipeline template 3 on a
                // non-legacy device, it is 4 whatever the config type. With config type 0 under
                // template 1, it is -1 and nothing is written to the builder.
                int template = -1;
                if (pipeline.template != 3 || pipeline.legacyDevice) {
                    if (i == -1 || i == 5) {
                        template = 2;
                    }
                } else {
                    template = 4;
                }
                if (template != -1) {
                    builder.c = template;
                }
            }
            AeModeOverride aeModeOverride = pipeline.aeModeOverride;
            // Applies only when an override is needed, the precapture trigger has fired and
            // templateType is 0; otherwise no AE option is added to the builder.
            if (aeModeOverride.overrideNeeded && templateType == 0 && aeModeOverride.precaptureTriggered) {
                // Force AE mode 3 (always flash) for this capture
                androidx.camera.core.impl.m_2 options = androidx.camera.core.impl.m_2.B();
                CaptureRequest.Key key = CaptureRequest.CONTROL_AE_MODE;
                Object value = (Object) 3;
                options.E(RequestOptionsConfig.optionFor(key), value);
                builder.d(new RequestOptionsConfig(androidx.camera.core.impl.n_2.A(options)));
            }
            // The future for each config, holding the pipeline and this builder, is created first;
            // only then is the builder's value added to the batch.
            arrayList.add(FutureAdapter.getFuture(new SubmitStillCaptureAction(pipeline, builder)));
            arrayList2.add(builder.g());
        }
        // One submission covers the whole batch, made after every builder is prepared; the
        // returned future comes from the per-config futures, not from this call.
        pipeline.cameraControl.submitCaptureRequests(arrayList2);
        return FutureUtils.allAsList(arrayList);
    }

    public CaptureListTransform(CapturePipeline.Pipeline session, List captureConfigs, int templateType) {
        this.session = session;
        this.captureConfigs = captureConfigs;
        this.templateType = templateType;
    }
}
