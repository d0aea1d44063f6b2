/*
 * Blurs a bitmap in three steps. It copies the pixels into an array, runs a horizontal and a
 * vertical running-sum average three times, and builds a new ARGB_8888 bitmap from the result. The
 * input bitmap is only read.
 */
package blur

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single
import kotlin.math.roundToInt

/** A box blur (three passes, close to a gaussian) over a copy of the bitmap; radius in pixels. */
class DefaultBlurProcessor : BlurProcessor {
    override fun blur(bitmap: Bitmap, radius: Float): Single<Bitmap> = Single.fromCallable {
        // The radius rounds to whole pixels; below 0.5 it becomes 0, and the result is an
        // unblurred copy.
        val r = radius.roundToInt()
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        if (r > 0) repeat(3) {
            // The first call walks rows (length w, step 1) and the second walks columns (length h,
            // step w).
            pass(pixels, w, h, r, 1, w)
            pass(pixels, h, w, r, w, 1)
        }
        Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each line (count lines, length values `step` apart, lines `lineStep` apart) over 2r+1 values, edges clamped. */
    private fun pass(px: IntArray, length: Int, count: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        val div = 2 * r + 1
        for (l in 0 until count) {
            val base = l * lineStep
            // The line is copied out first because the loop below overwrites the very pixels it
            // still has to read.
            for (i in 0 until length) line[i] = px[base + i * step]
            val sum = IntArray(4)
            for (k in -r..r) add(sum, line[k.coerceIn(0, length - 1)], 1)
            for (i in 0 until length) {
                // Each channel is summed separately and divided with truncation. For values 0, 30,
                // 90 with r 1, the outputs are 10, 40 and 70, since the edge windows clamp to 0,
                // 0, 30 and 30, 90, 90.
                px[base + i * step] = (sum[0] / div shl 24) or (sum[1] / div shl 16) or (sum[2] / div shl 8) or (sum[3] / div)
                add(sum, line[(i + r + 1).coerceAtMost(length - 1)], 1)
                add(sum, line[(i - r).coerceAtLeast(0)], -1)
            }
        }
    }

    private fun add(sum: IntArray, c: Int, sign: Int) {
        sum[0] += sign * (c ushr 24)
        sum[1] += sign * (c shr 16 and 0xFF)
        sum[2] += sign * (c shr 8 and 0xFF)
        sum[3] += sign * (c and 0xFF)
    }
}
