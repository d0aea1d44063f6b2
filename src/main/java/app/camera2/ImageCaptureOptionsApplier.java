/*
 * Image-capture version of the base applier. Once the base options are in the builder, it reads
 * the config's i_2.z option when present and lets HdrHelper turn it into capture request options.
 * Those options are then added to the same builder.
 */
package app.camera2;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.a_2;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.s_2;

import options.Camera2Options;
import workarounds.HdrHelper;

@RequiresApi(21)
public final class ImageCaptureOptionsApplier extends CaptureOptionsApplier {

    /**
     * Shared instance built with a fresh HdrHelper.
     */
    public static final ImageCaptureOptionsApplier DEFAULT_INSTANCE =
        new ImageCaptureOptionsApplier(new HdrHelper());

    @NonNull
    public final HdrHelper hdrHelper;

    public ImageCaptureOptionsApplier(@NonNull final HdrHelper hdrHelper) {
        super();
        this.hdrHelper = hdrHelper;
    }

    @Override
    public final void a(
        @NonNull final s_2<?> config,
        @NonNull final d_2.a_2 builder) {
        // The base defaults must be in the builder before the image-specific options are added on
        // top.
        super.a(config, builder);
        if (!(config instanceof i_2)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }

        i_2 imageCaptureConfig = (i_2) config;

        Camera2Options.Builder captureRequestOptionBuilder = new Camera2Options.Builder();
        a_2 option = i_2.z;
        // When the option is absent, HdrHelper is not called, but an empty options set is still
        // added below.
        if (((n_2) imageCaptureConfig.b()).c(option)) {
            hdrHelper.apply((Integer) ((n_2) imageCaptureConfig.b()).a(option), captureRequestOptionBuilder);
        }
        builder.d(captureRequestOptionBuilder.build());
    }
}
