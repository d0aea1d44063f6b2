package app.shader;

import wp.FloatParamFilter;

/**
 * FloatParamFilter subclass with parameter clamped to [-3.0, 3.0].
 */
public final class ClampedShaderFilter extends FloatParamFilter implements Effect {
    /**
     * The range is fixed to [-3, 3] here, so callers can pass an unclamped slider value.
     */
    @Override
    public final void setValue(float f) {
        // Map input, clamp to [-3,3]
        setLevel(androidx.navigation.fragment.c_2.c(f, -3.0f, 3.0f));
    }
}
