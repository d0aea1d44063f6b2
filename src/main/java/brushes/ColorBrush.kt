/*
 * Saves the paint's current colour and width together with the sampled points of its path.
 */
package brushes

import app.brush2.BrushStroke

/** The line brush in a plain colour (paint's colour and width). */
class ColorBrush : PathBrush() {
    override fun toBrushData(): BrushStroke = BrushStroke.LineColor(paint.color, paint.strokeWidth, points())
}
