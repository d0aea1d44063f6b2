package events

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * A sticker on the editor canvas: content of width x height drawn through its own matrix, with
 * flip, lock and visibility flags. The subclasses (text, bitmap, hand-draw, template) draw the
 * content; this class holds the placement shared by all of them.
 */
abstract class UiEvent {
    val matrix = Matrix()
    var flippedHorizontally = false
    var flippedVertically = false
    var locked = false
    var visible = true

    abstract val width: Int
    abstract val height: Int

    abstract fun draw(canvas: Canvas)

    abstract fun setAlpha(alpha: Int): UiEvent

    open fun paddingX(): Float = 0f

    open fun paddingY(): Float = 0f

    private val values = FloatArray(9)

    fun getMatrixValues(out: FloatArray) = matrix.getValues(out)

    fun setMatrixValues(array: FloatArray) = matrix.setValues(array)

    /** Scale of the matrix along x, ignoring rotation. */
    fun currentScale(): Float {
        matrix.getValues(values)
        val sx = values[Matrix.MSCALE_X]
        val skewY = values[Matrix.MSKEW_Y]
        return sqrt(sx * sx + skewY * skewY)
    }

    /** The content rectangle mapped through the matrix (the axis-aligned box around it). */
    fun bounds(): RectF = RectF(0f, 0f, width.toFloat(), height.toFloat()).also { matrix.mapRect(it) }

    /** The same box as [bounds], under the name the alignment guide reads. */
    fun getMappedBounds(): RectF = bounds()

    /** Rotation of the matrix in degrees, in (-180, 180]. */
    fun getRotation(): Float {
        matrix.getValues(values)
        return Math.toDegrees(atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())).toFloat()
    }

    /** Sets [point] to the centre of the content, in the sticker's own coordinates. */
    fun fillCenter(point: PointF) = point.set(width / 2f, height / 2f)

    /** Maps [point] through the matrix: [unmapped] gets it as given, [mapped] and [point] the result. */
    fun mapPoints(point: PointF, mapped: FloatArray, unmapped: FloatArray) {
        unmapped[0] = point.x
        unmapped[1] = point.y
        matrix.mapPoints(mapped, unmapped)
        point.set(mapped[0], mapped[1])
    }

    /** Whether the view point (x, y) falls inside the content. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val p = floatArrayOf(x, y)
        inverse.mapPoints(p)
        return p[0] >= 0f && p[1] >= 0f && p[0] <= width && p[1] <= height
    }

    /** Draws the content through the matrix and the flips, unless hidden. */
    fun render(canvas: Canvas) {
        if (!visible) return
        canvas.save()
        canvas.concat(matrix)
        if (flippedHorizontally || flippedVertically) {
            canvas.scale(if (flippedHorizontally) -1f else 1f, if (flippedVertically) -1f else 1f, width / 2f, height / 2f)
        }
        draw(canvas)
        canvas.restore()
    }

    /** The layers list's lock button state: true while the sticker takes edits. */
    val isUnlocked: Boolean get() = !locked

    /** The layers list's eye button state: true while the sticker is drawn. */
    val isShow: Boolean get() = visible
}
