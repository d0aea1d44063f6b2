/*
 * Frees a bitmap's pixel memory through recycle(); the guard turns a second call on the same
 * bitmap, or a call with null, into a no-op.
 */
package imaging;

import android.graphics.Bitmap;

/**
 * Bitmap helpers: frees a bitmap's pixels once the caller no longer draws it.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Recycles [bitmap] unless it is null or already recycled. */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
