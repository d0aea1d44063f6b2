/*
 * Contract for a tool that starts a stroke, extends it point by point, draws it and exports it as
 * a BrushStroke.
 */
package app.draw.brush

import android.graphics.Canvas
import app.brush2.BrushStroke

interface Brush {
    fun startStroke(x: Float, y: Float)
    fun addPoint(x: Float, y: Float)
    fun draw(canvas: Canvas)
    fun finish()
    fun setAlpha3(alpha: Int)
    fun toBrushData(): BrushStroke
}
