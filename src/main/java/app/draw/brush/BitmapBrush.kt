/*
 * Records a stroke as a list of shifted points and draws the stamp bitmap at each one, stretched
 * into a square whose side is the paint's stroke width. While stamp is null, nothing is recorded
 * or drawn, and startStroke leaves old points in place.
 */
package app.draw.brush

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import app.brush2.BrushStroke

class BitmapBrush : Brush {

    var brushId: String = ""
    var brushSize: Float = 0f
    var stamp: Bitmap? = null
    val points = ArrayList<PointF>()
    val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private var destRect = RectF()

    override fun startStroke(x: Float, y: Float) {
        val s = stamp ?: return
        points.clear()
        // Each point moves up and left by a fifth of the stamp size, so a 100×50 stamp at (200,
        // 200) stores (180, 190).
        points.add(PointF(x - s.width / 5f, y - s.height / 5f))
    }

    override fun addPoint(x: Float, y: Float) {
        val s = stamp ?: return
        points.add(PointF(x - s.width / 5f, y - s.height / 5f))
    }

    override fun draw(canvas: Canvas) {
        val stamp = stamp ?: return
        val paint = paint
        val offset = 0f
        for (point in points) {
            val size = paint.strokeWidth
            val left = point.x + offset
            val top = point.y + offset
            // The square's side comes from strokeWidth, not from brushSize.
            destRect.set(left, top, left + size, top + size)
            canvas.drawBitmap(stamp, null, destRect, paint)
        }
    }

    override fun finish() {}

    override fun setAlpha3(alpha: Int) { paint.alpha = alpha }

    override fun toBrushData(): BrushStroke = BrushStroke.Bloom(brushId, paint.strokeWidth, brushSize, points)
}
