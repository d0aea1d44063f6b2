/*
 * Computes the box around a drawn stroke's points.
 */
package app.media2

import android.graphics.PointF
import android.graphics.RectF

/** Bounding boxes of drawn points (the hand-draw sticker's size). */
object BoundsUtils {

    /** The smallest rectangle holding every point; an empty rectangle at 0,0 for no points. */
    @JvmStatic
    fun boundsOf(points: List<PointF>): RectF {
        if (points.isEmpty()) return RectF()
        // Starting from the first point rather than an empty RectF keeps 0,0 out of the box unless
        // a point lies there; union then grows the box to take in each point.
        val bounds = RectF(points[0].x, points[0].y, points[0].x, points[0].y)
        for (point in points) bounds.union(point.x, point.y)
        return bounds
    }
}
