/*
 * Looks up ImageWriter's newInstance(Surface, int, int) by reflection once, when the class first
 * loads, and stores it for ImageWriterCompat to invoke on API 26 to 28. If the lookup fails, the
 * failure is only logged.
 */
package app.compat.imagewriter;

import android.media.ImageWriter;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

@RequiresApi(26)
public final class ImageWriterApi26Reflection {
    /**
     * Assigned only in the static initializer; it stays null when getMethod threw
     * NoSuchMethodException.
     */
    public static Method newInstanceMethod;

    static {
        try {
            Class<ImageWriter> imageWriterClazz = ImageWriter.class;
            newInstanceMethod = imageWriterClazz.getMethod(
                    "newInstance", Surface.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            Log.i("ImageWriterCompatApi26", "Unable to initialize via reflection.", e);
        }
    }
}
