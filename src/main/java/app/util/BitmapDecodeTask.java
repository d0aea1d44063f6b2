/*
 * Callable that decodes the image at the given path through the shared BitmapLoader, asking for
 * the given width and height, and returns the Bitmap. Context, path and size are captured at
 * construction, so call() can run later, separately from the code that built the task.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import app.media2.BitmapLoader;

import java.util.concurrent.Callable;

public final class BitmapDecodeTask implements Callable {
    public final Context $context;
    public final String $path;
    public final int $width;
    public final int $height;

    public BitmapDecodeTask(Context context, String path, int width, int height) {
        this.$context = context;
        this.$path = path;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object call() throws Exception {
        Context $context = this.$context;
        String $path = this.$path;
        int $width = this.$width;
        int $height = this.$height;
        Bitmap bitmapOriginalFast = BitmapLoader.getInstance().load($context, $path, $width, $height);
        // A null result is turned into a thrown Exception, so callers see a failed decode as an
        // error rather than as a null value.
        if (bitmapOriginalFast != null) {
            return bitmapOriginalFast;
        }
        throw new Exception("Failed to decode bitmap");
    }
}
