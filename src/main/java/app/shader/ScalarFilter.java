package app.shader;

import wp.SingleFloatFilter;

/**
 * SingleFloatFilter subclass with scaling: amount=4*f/100.
 */
public final class ScalarFilter extends SingleFloatFilter implements Effect {
    /**
     * f=100 gives an amount of 4.0, and the scale is linear.
     */
    @Override
    public final void setValue(float p1) {
        setAmount(p1 * 4f / 100.0f);
    }
}
