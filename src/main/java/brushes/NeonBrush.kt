/*
 * Draws each stroke twice along the same path, the glow first and the white core over it, and
 * applies alpha changes to both paints. glowPaint exposes the glow so the factory can set its
 * colour, width and shadow.
 */
package brushes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.brush2.BrushStroke

/**
 * The neon brush: a line in the brush colour with a glow of [blurRadius] around it (the glow
 * paint's shadow layer), under a white core line ([paint]).
 */
class NeonBrush : PathBrush() {
    var brushSize = 0f
    var blurRadius = 0f

    private val glow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    init {
        paint.color = Color.WHITE
    }

    fun glowPaint(): Paint = glow

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, glow)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha3(alpha: Int) {
        super.setAlpha3(alpha)
        glow.alpha = alpha
    }

    /**
     * The saved colour comes from the glow, because the core paint is set to white.
     */
    override fun toBrushData(): BrushStroke = BrushStroke.Neon(glow.color, brushSize, blurRadius, points())
}
