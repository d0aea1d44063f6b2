package com.applovin.exoplayer2.common.a;

/**
 * String helper left by the shrinker (its name is the shrinker's): joins a message and a value,
 * e.g. for the data-binding mapper's "tag is invalid" errors.
 */
public final class f0_2 {
    private f0_2() {
    }

    public static String b(String message, Object value) {
        return message + value;
    }
}
