/*
 * Keeps two TextPaints in step with the sticker state and draws the sticker's text. The update
 * methods copy colour, opacity, typeface, styles, effect and stroke into the paints. When the
 * sticker has an outline, the effect goes on the outline paint alone. Curved text skips the
 * layouts: measure builds an arc from the text width and curve angle and caches it. drawCurved
 * reuses that cache or builds one, and onCurveChanged drops it so the next measure or draw
 * recomputes it.
 */
package mh

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import ad.BaseStickerRenderer
import app.brush2.Background
import app.brush2.TextEffect
import app.brush2.TextStyle
import app.scene.FontLoader
import app.sticker3.TextSticker
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws a text sticker's text (TextStickerRenderer draws the box behind it): the text paint and its
 * layout, the outline paint and its layout, and text bent along an arc when the sticker is curved.
 */
class TextStickerPainter(val textSticker: TextSticker) : BaseStickerRenderer() {
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val outlinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }
    var layout: StaticLayout? = null
    /** The outline's layout, drawn under the text. */
    var drawLayout: StaticLayout? = null
    /** The area the text's gradient spans. */
    val drawBounds = RectF()
    val lineSpacingMultiplier = 1f
    /** Cuts the text out of the box behind it when the box is not filled under the text. */
    val xfermode = lazy { PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

    /**
     * Read anew on every access, so each update sees the sticker's current state.
     */
    private val state get() = textSticker.state

    /** The text colour when it is one colour (spans colour the layout; curved text takes the paint's), with the opacity. */
    fun updateFillColor() {
        // A stateColor that is not a solid colour falls back to white here. Alpha is set after the
        // colour because setting the colour also replaces the alpha.
        paint.color = (state.stateColor as? Background.SolidColor)?.color ?: Color.WHITE
        paint.alpha = state.opacity
    }

    /** Font, styles and effect from the state. */
    fun updatePaints() {
        onFontChanged()
        val styles = state.styles
        paint.isFakeBoldText = TextStyle.BoldStyle in styles
        // -0.25 slants the glyphs like italic when the typeface has no italic of its own.
        paint.textSkewX = if (TextStyle.ItalicStyle in styles) -0.25f else 0f
        paint.isUnderlineText = TextStyle.UnderScoreStyle in styles
        paint.isStrikeThruText = TextStyle.StrikeStyle in styles
        applyTextEffect()
    }

    fun updateStrokePaint() {
        outlinePaint.color = state.borderColor
        outlinePaint.strokeWidth = state.borderSize
    }

    /** The outline is a stroke; the effect goes back on (a drawing pass may have taken it off). */
    fun updateStrokeStyle() {
        outlinePaint.style = Paint.Style.STROKE
        applyTextEffect()
    }

    /** With an outline only the outline carries the effect, so it is not drawn twice. */
    private fun applyTextEffect() {
        if (textSticker.hasOutline()) {
            applyEffect(paint, TextEffect.NoTextEffect)
            applyEffect(outlinePaint, state.stateTextEffect)
        } else {
            applyEffect(paint, state.stateTextEffect)
        }
    }

    /** After a style change. */
    fun rebuild() = updatePaints()

    fun onFontChanged() {
        val typeface = FontLoader.loadTypeface(state.fontPath)
        paint.typeface = typeface
        outlinePaint.typeface = typeface
    }

    /** The arc is measured from the new curve when the layout is next made. */
    fun onCurveChanged() {
        arc = null
    }

    /** Radius of the text's baseline and the arc's sweep (radians, signed: up for a positive curve). */
    private class Arc(val radius: Float, val sweep: Float, val width: Float, val height: Float, val outer: Float)

    private var arc: Arc? = null

    private fun curvedText() = state.text.replace('\n', ' ')

    private fun makeArc(): Arc {
        // The curve, in degrees, becomes the signed sweep in radians. The radius makes the arc as
        // long as the text: text 314px wide with curve 90 gives a sweep of about 1.571 and a
        // radius of about 200px.
        val sweep = (state.curve * PI / 180).toFloat()
        val radius = paint.measureText(curvedText()) / abs(sweep)
        val metrics = paint.fontMetrics
        // ascent is negative, so outer is the radius of the glyph tops. inner, the descenders'
        // radius, is clamped at 0 for very tight curves.
        val outer = radius - metrics.ascent
        val inner = (radius - metrics.descent).coerceAtLeast(0f)
        val half = abs(sweep) / 2
        // The width is the outer circle's chord across the sweep, or the full diameter once the
        // half-sweep reaches 90 degrees. In the example, a half-sweep of 0.785 gives
        // 2·outer·0.707.
        val width = if (half >= PI / 2) 2 * outer else 2 * outer * sin(half)
        // Up to a half-sweep of 90 degrees, the height runs from the outer top down to the inner
        // circle's ends. Beyond that, the outer circle's ends hang lowest, so both terms use
        // outer.
        val height = if (half <= PI / 2) outer - inner * cos(half) else outer - outer * cos(half)
        return Arc(radius, sweep, width, height, outer)
    }

    /** The size of the curved text plus the paddings (vertical, horizontal). */
    fun measure(paddingVertical: Float, paddingHorizontal: Float): RectF {
        // Measuring also stores the arc, so the draw that follows uses the same geometry.
        val arc = makeArc().also { this.arc = it }
        return RectF(0f, 0f, arc.width + paddingHorizontal, arc.height + paddingVertical)
    }

    /** The text along an arc centred in the sticker: over a circle's top for a positive curve, under its bottom otherwise. */
    fun drawCurved(canvas: Canvas, paint: Paint) {
        val arc = arc ?: makeArc().also { this.arc = it }
        val bounds = textSticker.bounds
        val top = bounds.centerY() - arc.height / 2
        // Path.addArc takes degrees. A negative sweep makes the arc run counter-clockwise.
        val degrees = arc.sweep * 180 / PI.toFloat()
        val path = Path()
        if (arc.sweep > 0) {
            // The centre sits outer below the text's top edge. The arc is centred on -90 (straight
            // up) and runs clockwise, left to right over the circle.
            val cy = top + arc.outer
            path.addArc(circle(bounds.centerX(), cy, arc.radius), -90 - degrees / 2, degrees)
        } else {
            // The centre sits outer above the text's bottom edge. The arc is centred on 90
            // (straight down); because degrees is negative, it starts left of the bottom and runs
            // counter-clockwise to the right.
            val cy = top + arc.height - arc.outer
            path.addArc(circle(bounds.centerX(), cy, arc.radius), 90 - degrees / 2, degrees)
        }
        // Newlines become spaces because the path carries a single line of text.
        canvas.drawTextOnPath(curvedText(), path, 0f, 0f, paint)
    }

    private fun circle(cx: Float, cy: Float, r: Float) = RectF(cx - r, cy - r, cx + r, cy + r)

    companion object {
        /** Bounds of the text size search that fits the text to the sticker (px). */
        const val minTextSize = 8f
        const val maxTextSize = 400f

        /** Curved text along its arc; else the layout (the canvas is already at its place). */
        fun drawText(painter: TextStickerPainter, canvas: Canvas) {
            // Draws with the painter's own fill paint. Straight text with no layout yet draws
            // nothing.
            if (painter.textSticker.isCurved()) painter.drawCurved(canvas, painter.paint)
            else painter.layout?.draw(canvas)
        }
    }
}
