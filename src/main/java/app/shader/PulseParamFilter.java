package app.shader;

import wp.PulseFilterBase;

/**
 * PulseFilterBase subclass with parameters scaled: intensity=0.6*f/100, rate=10.
 */
public final class PulseParamFilter extends PulseFilterBase implements Effect {
    /**
     * f=100 gives an intensity of 0.6, and the rate is always reset to 10.
     */
    @Override
    public final void onProgress(float f) {
        setIntensity(f * 0.6f / 100.0f);
        setRate(10.0f);
    }
}
