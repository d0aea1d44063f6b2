/*
 * Draws the sticker's brushes into an offscreen layer sized to its bounds and pushes the state's
 * opacity to each brush.
 */
package app.sticker2

import android.graphics.Canvas
import app.draw.brush.Brush

class StickerLayer(val sticker: AlnoZaSticker) {
    val brushes = arrayListOf<Brush>()

    // Brushes are composited in their own layer limited to the sticker bounds.
    fun draw(canvas: Canvas) {
        val bounds = sticker.bounds
        canvas.saveLayer(
            bounds.left.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat(), null
        )
        brushes.forEach {
            it.draw(canvas)
        }
        // Restore composites the saved layer back and must pair with saveLayer.
        canvas.restore()
    }

    fun applyState() {
        brushes.forEach {
            it.setAlpha3(sticker.state.opacity)
        }
    }
}
