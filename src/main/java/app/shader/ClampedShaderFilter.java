package app.shader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/**
 * FloatParamFilter subclass with parameter clamped to [-3.0, 3.0].
 */
public final class ClampedShaderFilter extends GPUImageExposureFilter implements Effect {
    /**
     * The range is fixed to [-3, 3] here, so callers can pass an unclamped slider value.
     */
    @Override
    public final void onProgress(float f) {
        // Map input, clamp to [-3,3]
        setExposure(kotlin.ranges.RangesKt.coerceIn(f, -3.0f, 3.0f));
    }
}
