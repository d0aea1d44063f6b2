/*
 * Holds the dash lengths only as data for saving; BrushFactory applies the actual dash pattern to
 * the paint.
 */
package brushes

import app.brush2.BrushStroke

/** The dashed line brush: dashes of [dashWidth] with gaps of [dashSpace] (the paint's path effect). */
class DashBrush : PathBrush() {
    var dashWidth = 0f
    var dashSpace = 0f

    override fun toBrushData(): BrushStroke =
        BrushStroke.Dash(paint.color, paint.strokeWidth, dashWidth, dashSpace, points())
}
