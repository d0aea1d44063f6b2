/*
 * Produces a tiny solid-colour bitmap that the view showing it scales up.
 */
package processing

import android.graphics.Bitmap

/** Makes the fit background's plain pictures: a solid colour (the background view stretches it). */
class BitmapProcessor {
    fun colorBitmap(color: Int): Bitmap =
        Bitmap.createBitmap(SIDE, SIDE, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private companion object {
        /**
         * 8 × 8 pixels is enough for a single colour stretched to any size.
         */
        const val SIDE = 8
    }
}
