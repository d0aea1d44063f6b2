/*
 * Holds common camera Size constants and an area helper that multiplies width by height. For
 * example, FHD gives 1920 × 1080 = 2073600, and ZERO gives 0.
 */
package camera.config;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class SizeUtil {

    public static final Size ZERO = new Size(0, 0);
    public static final Size VGA = new Size(640, 480);
    public static final Size SD = new Size(720, 480);
    public static final Size FHD = new Size(1920, 1080);

    /**
     * Gets the area of a {@link Size size}.
     */
    public static int area(@NonNull Size size) {
        return size.getWidth() * size.getHeight();
    }
}
