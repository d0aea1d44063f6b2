/*
 * Bundles a bitmap, a BitmapFilter and a radius into a Callable whose call runs the blocking blur
 * and returns the new bitmap.
 */
package app.imaging

import android.graphics.Bitmap
import java.util.concurrent.Callable

/** Blurs the fit background picture with [radius] off the main thread. */
class FilterBitmapTask(
    private val bitmap: Bitmap,
    private val filter: BitmapFilter,
    private val radius: Float,
) : Callable<Bitmap> {
    override fun call(): Bitmap = filter.apply(bitmap, radius)
}
