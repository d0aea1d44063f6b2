/*
 * Callable that builds one Matrix, scale first and then rotation, and draws the source bitmap
 * through it with filtering on.
 */
package app.history;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.Callable;

/** The background bitmap mirrored (horizontally and/or vertically) and then rotated by the given degrees. */
public final class BitmapTransformTask implements Callable<Bitmap> {
    private final Bitmap source;
    private final boolean flipHorizontal;
    private final boolean flipVertical;
    private final float degrees;

    public BitmapTransformTask(Bitmap source, boolean flipHorizontal, boolean flipVertical, float degrees) {
        this.source = source;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        this.degrees = degrees;
    }

    @Override
    public Bitmap call() {
        // No flip and a whole-turn angle (0, 360, -720) return the source object itself, not a
        // copy.
        if (!flipHorizontal && !flipVertical && degrees % 360f == 0f) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(flipHorizontal ? -1f : 1f, flipVertical ? -1f : 1f);
        // Because postRotate follows postScale, the mirroring is applied first; a horizontal flip
        // followed by 90 degrees differs from rotating first and then flipping.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
