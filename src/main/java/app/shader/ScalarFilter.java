/*
 * Drives the emboss intensity from progress scaled by 4/100, so progress 50 gives an intensity of
 * 2.
 */
package app.shader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

/**
 * SingleFloatFilter subclass with scaling: amount=4*f/100.
 */
public final class ScalarFilter extends GPUImageEmbossFilter implements Effect {
    @Override
    public final void onProgress(float p1) {
        setIntensity(p1 * 4f / 100.0f);
    }
}
