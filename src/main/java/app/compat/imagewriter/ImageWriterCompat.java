/*
 * Picks the ImageWriter call that works on the running Android version and throws a
 * RuntimeException when none does. Writers without a format and image queuing go through the API
 * 23 wrapper. Writers with a format use the direct API 29 call, fall back to the reflected method
 * from ImageWriterApi26Reflection on API 26 to 28, and fail below 26.
 */
package app.compat.imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.applovin.exoplayer2.d.f0_2;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

@RequiresApi(23)
public final class ImageWriterCompat {

    @NonNull
    public static ImageWriter newImageWriter(@NonNull Surface surface, int maxImages) {
        if (Build.VERSION.SDK_INT >= 23) {
            return ImageWriterApi23.newInstance(surface, maxImages);
        } else {
            throw new RuntimeException(f0_2.e("Unable to call newInstance(Surface, int) on API ", Build.VERSION.SDK_INT,
                    ". Version 23 or higher required."));
        }
    }

    @NonNull
    public static ImageWriter newImageWriterWithFormat(@NonNull Surface surface,
                                                       int maxImages, int format) {
        // Versions are checked from newest to oldest, so on API 29 or later the direct call wins
        // and reflection is never touched; API 27, for example, skips this branch and takes the
        // reflected path.
        if (Build.VERSION.SDK_INT >= 29) {
            return ImageWriterApi29.newInstance(surface, maxImages, format);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26-28 only expose this overload as a hidden method
            try {
                // The method is static, so the receiver is null; maxImages and format are boxed to
                // match the (Surface, int, int) signature.
                Object rval = ImageWriterApi26Reflection.newInstanceMethod.invoke(null, surface, maxImages, format);
                // A null result becomes a NullPointerException here instead of reaching a caller
                // that expects a writer.
                return Objects.requireNonNull((ImageWriter) rval);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(
                        "Unable to invoke newInstance(Surface, int, int) via reflection.", e);
            }
        }
        throw new RuntimeException(f0_2.e("Unable to call newInstance(Surface, int, int) on API ", Build.VERSION.SDK_INT,
                ". Version 26 or higher required."));
    }

    public static void queueImage(@NonNull ImageWriter writer, @NonNull Image image) {
        if (Build.VERSION.SDK_INT >= 23) {
            ImageWriterApi23.queueInputImage(writer, image);
            return;
        }
        throw new RuntimeException(f0_2.e("Unable to call queueInputImage() on API ",
                Build.VERSION.SDK_INT, ". Version 23 or higher required."));
    }
}
