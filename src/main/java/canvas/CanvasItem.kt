/*
 * Holds a photo and its display size. draw scales the whole bitmap into a width by height
 * rectangle at the origin, then strokes the border rectangle when the border width is positive.
 */
package canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * The fit screen's picture on its canvas: the photo drawn at [width] x [height] with an optional
 * border inside its edges (BorderObserver sets the border's colour, width, rectangle and paint).
 */
class CanvasItem(val bitmap: Bitmap, var width: Float, var height: Float) {

    /** The border's colour and stroke width (0 = no border). */
    class BorderStyle(@JvmField var color: Int = 0, @JvmField var width: Float = 0f)

    @JvmField
    val borderStyle = BorderStyle()

    /**
     * Created on first access; draw reads them only when the border width is positive.
     */
    @JvmField
    val borderRect: Lazy<RectF> = lazy { RectF() }

    @JvmField
    val borderPaint: Lazy<Paint> = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE } }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /** Draws the picture (and its border) with its top-left corner at the canvas origin. */
    fun draw(canvas: Canvas) {
        // A new destination rectangle is made on each call, so changes to width and height apply
        // on the next draw.
        canvas.drawBitmap(bitmap, null, RectF(0f, 0f, width, height), bitmapPaint)
        if (borderStyle.width > 0f) canvas.drawRect(borderRect.value, borderPaint.value)
    }
}
