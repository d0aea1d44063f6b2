/*
 * A static wrapper over Resources.getDimensionPixelSize for callers that hold a Context.
 */
package app.media2;

import android.content.Context;

/** Dimension resources in pixels. */
public final class DimensionUtils {
    /**
     * Private, so the class is never instantiated.
     */
    private DimensionUtils() {
    }

    /** The dimension resource {@code dimenRes} as a whole number of pixels (rounded, at least 1 when non-zero). */
    public static int getPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
