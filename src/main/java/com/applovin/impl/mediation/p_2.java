package com.applovin.impl.mediation;

/**
 * A shared arithmetic helper: b(end, start, fraction, base) = (end - start) * fraction + base, the
 * linear step from start toward end when base is start.
 */
public final class p_2 {
    public static float b(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
