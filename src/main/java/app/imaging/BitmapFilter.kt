/*
 * Runs DefaultBlurProcessor's blur and waits on its result, so apply blocks the calling thread
 * until the blurred bitmap is ready.
 */
package app.imaging

import android.graphics.Bitmap
import blur.DefaultBlurProcessor

/** The fit background's blur: the picture blurred with a radius (the editor's box blur). */
class BitmapFilter {
    private val blurProcessor = DefaultBlurProcessor()

    fun apply(bitmap: Bitmap, radius: Float): Bitmap = blurProcessor.blur(bitmap, radius).blockingGet()
}
