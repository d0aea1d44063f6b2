/*
 * Turns one TextEffect into shadow-layer settings on a Paint, so any text drawn with that paint
 * carries the effect.
 */
package ad

import android.graphics.Paint
import app.brush2.TextEffect

/** Base of the text sticker's painters: puts a text effect on a paint. */
open class BaseStickerRenderer {
    /** A shadow is a shadow layer at its offset, neon a glow around the shape; no effect clears the layer. */
    fun applyEffect(paint: Paint, effect: TextEffect) {
        // Neon reuses the shadow layer with zero offset, so its glow spreads evenly on every side
        // instead of falling to one side.
        when (effect) {
            is TextEffect.ShadowTextEffect -> paint.setShadowLayer(effect.radius, effect.dx, effect.dy, effect.color)
            is TextEffect.NeonTextEffect -> paint.setShadowLayer(effect.radius, 0f, 0f, effect.color)
            is TextEffect.NoTextEffect -> paint.clearShadowLayer()
        }
    }
}
