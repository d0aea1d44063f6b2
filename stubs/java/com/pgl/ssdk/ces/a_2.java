package com.pgl.ssdk.ces;

import android.content.Context;

/**
 * Stands in for the Pangle SDK's security module (not served here): it has no device token, so
 * every request answers none.
 */
public final class a_2 {
    public static Object meta(int request, Context context, Object extra) {
        return null;
    }
}
