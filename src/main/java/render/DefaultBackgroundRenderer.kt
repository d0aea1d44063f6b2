/*
 * Wraps the editor's blocking filter and adjustment tasks as RxJava Singles. A task runs only on
 * subscription, on the subscribing thread, unless the caller applies a scheduler.
 */
package render

import android.content.Context
import android.graphics.Bitmap
import app.background2.BackgroundEffect
import effects.AdjustedBackgroundTask
import effects.BackgroundRenderer
import effects.FilterBackgroundTask
import io.reactivex.rxjava3.core.Single

/** Renders a background's filter or adjustments through the editor's filter tasks. */
class DefaultBackgroundRenderer : BackgroundRenderer {
    /**
     * The task's result is cast to Bitmap. A null result or a non-Bitmap result ends the Single
     * with an error instead of emitting.
     */
    override fun applyGradient(context: Context, originalBitmap: Bitmap, effect: BackgroundEffect.Filter): Single<Bitmap> =
        Single.fromCallable(FilterBackgroundTask(effect, originalBitmap, context)).map { it as Bitmap }

    /**
     * Runs the adjustment task for an Adjust effect, in the same deferred way as the filter.
     */
    override fun applyPattern(context: Context, originalBitmap: Bitmap, pattern: BackgroundEffect.Adjust): Single<Bitmap> =
        Single.fromCallable(AdjustedBackgroundTask(pattern, originalBitmap, context)).map { it as Bitmap }
}
