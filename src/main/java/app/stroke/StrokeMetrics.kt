/*
 * Gathers the points and the widest brush of a list of strokes by picking the same two fields out
 * of each stroke type.
 */
package app.stroke

import android.graphics.PointF
import app.brush2.BrushStroke

/**
 * Measures of hand-drawn strokes (the hand-draw sticker's bounds, the brush tasks' layout): their
 * points and their widest brush. The same members as the merged app.draw.ShapeUtils object offers
 * (collectPoints, maxStrokeWidth, getPoints), which stays out of the build.
 */
object StrokeMetrics {

    /** Every point of [strokes], stroke after stroke. */
    @JvmStatic
    fun pathsOf(strokes: List<BrushStroke>): List<PointF> = strokes.flatMap { getPoints(it) }

    /** The widest brush among [strokes] (0 for none). */
    @JvmStatic
    fun maxWidthOf(strokes: List<BrushStroke>): Float = strokes.maxOfOrNull { brushSizeOf(it) } ?: 0f

    /**
     * The when lists every stroke type with no else branch, so a new stroke type will not compile
     * until it is added here; pathsOf joins these point lists stroke after stroke.
     */
    @JvmStatic
    fun getPoints(stroke: BrushStroke): List<PointF> = when (stroke) {
        is BrushStroke.LineColor -> stroke.points
        is BrushStroke.LineImage -> stroke.points
        is BrushStroke.Dash -> stroke.points
        is BrushStroke.Neon -> stroke.points
        is BrushStroke.Bloom -> stroke.points
        is BrushStroke.Erase -> stroke.points
    }

    /**
     * Follows the same rule as getPoints; maxWidthOf keeps the largest value, so strokes of sizes
     * 4, 12 and 8 give 12, and an empty list gives 0.
     */
    private fun brushSizeOf(stroke: BrushStroke): Float = when (stroke) {
        is BrushStroke.LineColor -> stroke.brushSize
        is BrushStroke.LineImage -> stroke.brushSize
        is BrushStroke.Dash -> stroke.brushSize
        is BrushStroke.Neon -> stroke.brushSize
        is BrushStroke.Bloom -> stroke.brushSize
        is BrushStroke.Erase -> stroke.brushSize
    }
}
