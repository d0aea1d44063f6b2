package app.media2

import android.graphics.RectF

/** Rectangle helpers for the stickers. */
object RectUtils {
    /** A rectangle at the origin with the given size. */
    fun rectOfSize(width: Int, height: Int) = RectF(0f, 0f, width.toFloat(), height.toFloat())
}
