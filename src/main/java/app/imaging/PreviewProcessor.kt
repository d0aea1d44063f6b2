/*
 * Pixelates a bitmap in two unfiltered scaling passes and returns a new bitmap the size of the
 * original.
 */
package app.imaging

import android.graphics.Bitmap

/**
 * The fit background's mosaic: the picture pixelated into blocks of [pixSize] pixels (scaled down,
 * then up without filtering).
 */
class PreviewProcessor {
    fun mosaic(bitmap: Bitmap, pixSize: Float): Bitmap {
        // A block size below 1 counts as 1.
        val block = pixSize.coerceAtLeast(1f)
        // Example: a 1000 x 600 bitmap with pixSize 16 shrinks to 62 x 37, then stretches back to
        // 1000 x 600. The floor of 1 keeps each side drawable when the block is larger than the
        // bitmap.
        val w = (bitmap.width / block).toInt().coerceAtLeast(1)
        val h = (bitmap.height / block).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(bitmap, w, h, false)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, false)
    }
}
