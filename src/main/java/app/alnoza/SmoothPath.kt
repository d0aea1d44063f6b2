/*
 * Turns touch points into a smooth path of quadratic curves and samples points back out of it.
 * moveTo and addSmoothPoint share lastPoint, so a start point must be set before any smooth point
 * is added.
 */
package app.alnoza

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF

import kotlin.math.abs

class SmoothPath : Path() {
    val lastPoint = PointF()

    companion object {

        fun build(points:List<PointF>): SmoothPath {
            val path = SmoothPath()
            if (points.isNotEmpty()){
                val start = points.first()
                path.moveTo(start.x,start.y)
                for (index in points.indices){
                    if (index > 0){
                        val point = points[index]
                        path.addSmoothPoint(point.x, point.y)
                    }
                }
            }
            return path
        }
    }

    /**
     * Steps 4 units at a time along the first contour. The end point is never sampled, and an
     * empty path gives an empty list.
     */
    fun samplepoints():List<PointF>{
        val list = mutableListOf<PointF>()
        val pathMeasure = PathMeasure(this,false)
        val length = pathMeasure.length

        val pos = FloatArray(2)
        var distance = 0f
        while (distance < length){
            pathMeasure.getPosTan(distance,pos,null)
            list.add(PointF(pos[0],pos[1]))
            distance += 4f
        }

        return list
    }


    /**
     * Tests each axis on its own, so a move of (3,3) returns false even though its diagonal is
     * longer than 4.
     */
    fun isMoveBeyondThreshold(x: Float, y: Float): Boolean {
        val dx = abs(x - lastPoint.x);
        val dy = abs(y - lastPoint.y);
        return dx >= 4.0f || dy >= 4.0f
    }

    /**
     * x1, y1 lastX lastY
     * x2, y2 newX newY
     *
     * */
    fun addSmoothPoint(
        x2: Float,
        y2: Float,
    ) {
        val x1 = lastPoint.x
        val y1 = lastPoint.y
        // The previous raw point becomes the control point and the curve ends halfway to the new
        // point. For example, from (0,0), adding (10,4) draws quadTo(0,0,5,2), so the path never
        // reaches the latest point.
        quadTo(x1, y1, (x2 + x1) / 2, (y2 + y1) / 2)
        lastPoint.set(x2, y2)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        lastPoint.set(x, y)
    }
}
