package effects

import io.reactivex.rxjava3.core.Single
import android.content.Context
import android.graphics.Bitmap
import app.background2.BackgroundEffect

/**
 * Produces effect-applied bitmaps as Single results from a source bitmap.
 */
interface BackgroundRenderer {
    fun applyGradient(context: Context, originalBitmap: Bitmap, effect: BackgroundEffect.Filter): Single<Bitmap>
    fun applyPattern(context: Context, originalBitmap: Bitmap, pattern: BackgroundEffect.Adjust): Single<Bitmap>
}
