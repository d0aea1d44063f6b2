/*
 * Maps a background bitmap and an optional effect to a Single. Filter goes to the renderer's
 * applyGradient, Adjust to applyPattern, and Blur to the blur processor with the effect's radius;
 * null or any other effect emits the original bitmap. Every collaborator defaults to the app
 * context holder or a default implementation, so callers can pass their own.
 */
package effects

import android.content.Context
import android.graphics.Bitmap
import app.background2.BackgroundEffect
import app.media.DefaultBitmapLoader
import binding.AppContextHolder
import blur.BlurProcessor
import blur.DefaultBlurProcessor
import io.reactivex.rxjava3.core.Single
import render.DefaultBackgroundRenderer

class BackgroundProcessor(
    private val context: Context = AppContextHolder.context,
    val bitmapLoader: BitmapLoader = DefaultBitmapLoader(),
    private val backgroundRenderer: BackgroundRenderer = DefaultBackgroundRenderer(),
    private val borderProcessor: BlurProcessor = DefaultBlurProcessor(),
) {

    fun renderBackground(
        originalBackground: Bitmap,
        effect: BackgroundEffect?
    ): Single<Bitmap> = when (effect) {
        is BackgroundEffect.Filter -> backgroundRenderer
            .applyGradient(context, originalBackground, effect)
        is BackgroundEffect.Adjust -> backgroundRenderer
            .applyPattern(context, originalBackground, effect)
        is BackgroundEffect.Blur -> borderProcessor
            .blur(originalBackground, effect.blurRadius)
        // No effect: emit the original background unchanged
        else -> Single.fromCallable(BackgroundLoader(originalBackground)).map { it as Bitmap }
    }
}
