package effects

import android.content.Context
import android.graphics.Bitmap
import app.background2.BackgroundEffect
import lo.r_2

/**
 * Produces effect-applied bitmaps as r_2 results from a source bitmap.
 */
interface BackgroundRenderer {
    fun applyGradient(context: Context, originalBitmap: Bitmap, effect: BackgroundEffect.Filter): r_2<Bitmap>
    fun applyPattern(context: Context, originalBitmap: Bitmap, pattern: BackgroundEffect.Adjust): r_2<Bitmap>
}
