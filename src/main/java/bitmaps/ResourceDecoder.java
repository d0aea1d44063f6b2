/*
 * Measures a drawable resource without decoding its pixels, and falls back to the drawable's
 * intrinsic size when the bitmap decoder finds none.
 */
package bitmaps;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Reads a drawable resource's size. */
public final class ResourceDecoder {
    private ResourceDecoder() {
    }

    /**
     * Fills options.outWidth/outHeight with the resource's size: a bitmap's pixels, or for a drawable that is not a
     * bitmap (vector, shape) its intrinsic size.
     */
    public static void decodeBounds(Context context, int resId, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        // A vector or shape resource is not a bitmap, so the bounds-only decode leaves no positive
        // size.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            // A drawable with no intrinsic size reports -1, which is raised here to 1; only a
            // missing drawable gives 0. The caller's options keep inJustDecodeBounds set to true
            // afterwards.
            options.outWidth = drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 1);
            options.outHeight = drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 1);
        }
    }
}
