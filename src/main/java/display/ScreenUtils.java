/*
 * Static helper; its private constructor blocks instances.
 */
package display;

import android.content.Context;

/** Screen metrics. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels, not dp, for the current configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
