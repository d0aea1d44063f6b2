/*
 * Wraps three Android gesture detectors and forwards pinch scaling, scroll distances and double
 * taps to one CropGestureListener. Each detector reacts only to MotionEvents its owner passes into
 * its onTouchEvent, so the caller chooses which gestures are active. The isScrolling flag is set
 * on every scroll and is never cleared here.
 */
package app.crop3

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class CropGestureDetector(val context: Context, val listener: CropGestureDetector.CropGestureListener) {

    /**
     * The owner has to reset this flag to false, because only onScroll ever writes it.
     */
    var isScrolling = false

    val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onScale2(detector.scaleFactor, detector.focusX, detector.focusY)
            // Returning true marks the factor as consumed, so the next scaleFactor is relative to
            // this event and is not accumulated from the gesture start.
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            super.onScaleEnd(detector)
            listener.onScaleEnd2()
        }
    })

    val scrollDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            isScrolling = true
            listener.onScroll2(distanceX, distanceY)
            return true
        }
    })

    val doubleTapDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(event: MotionEvent?): Boolean {
            // The listener takes a non-null MotionEvent, so a null tap is dropped but still
            // reported as handled.
            if (event != null) {
                listener.onDoubleTap(event)
            }
            return true
        }
    })



    interface CropGestureListener {

        fun onScale2(scaleFactor: Float, focusX: Float, focusY: Float)

        fun onScaleEnd2()

        fun onScroll2(distanceX: Float, distanceY: Float)

        fun onDoubleTap(motionEvent: MotionEvent)

    }

}
