package app.shader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

/**
 * TwoParamFilter driven by one value: first = 0.75*f/100, second = -0.75*f/100.
 */
public final class ScaledOffsetFilter extends GPUImageBulgeDistortionFilter implements Effect {
    /**
     * The two values are always equal in size and opposite in sign. For example, f=100 gives 0.75
     * and -0.75.
     */
    @Override
    public final void onProgress(float f) {
        setRadius(0.75f * f / 100.0f); // Input scaled
        setScale(f * -0.75f / 100.0f); // Same input scaled and negated
    }
}
