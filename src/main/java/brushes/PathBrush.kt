/*
 * Collects a stroke through startStroke, addPoint and finish. Each new stroke replaces the path,
 * points too close to the last one are dropped, and finish ends on the last point. Drawing, alpha
 * changes and saved points all read this one path and paint, so subclasses add only their own
 * fields and stroke data.
 */
package brushes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import app.alnoza.SmoothPath
import app.draw.brush.Brush

/**
 * A hand-draw stroke along a smoothed path, drawn with [paint] (round caps and joins): the base of
 * the line, texture, dash, neon and eraser brushes. Its BrushStroke data keeps points sampled every
 * 4 px along the path (SmoothPath.build turns them back into the path).
 */
abstract class PathBrush : Brush {
    var path = SmoothPath()

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun startStroke(x: Float, y: Float) {
        path = SmoothPath()
        path.moveTo(x, y)
    }

    override fun addPoint(x: Float, y: Float) {
        // Moves under 4 px are finger jitter.
        if (path.isMoveBeyondThreshold(x, y)) path.addSmoothPoint(x, y)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /** Ends the path at the last point (a tap leaves a dot). */
    override fun finish() {
        path.lineTo(path.lastPoint.x, path.lastPoint.y)
    }

    override fun setAlpha3(alpha: Int) {
        paint.alpha = alpha
    }

    protected fun points(): List<PointF> = path.samplepoints()
}
