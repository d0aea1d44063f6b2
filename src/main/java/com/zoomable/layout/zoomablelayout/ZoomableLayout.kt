package com.zoomable.layout.zoomablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

/**
 * A frame whose content can be zoomed with a pinch (between 1x and [ZoomController.maxScale]);
 * the editor resets the zoom through [zoomController] before it renders or resizes the canvas.
 * A tap that no child takes is a click on the layout.
 */
class ZoomableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val zoomController: ZoomController = ZoomController()

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomController.setScale(zoomController.scale * detector.scaleFactor)
            return true
        }
    })

    private var multiTouch = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> multiTouch = false
            MotionEvent.ACTION_POINTER_DOWN -> multiTouch = true
        }
        if (event.actionMasked == MotionEvent.ACTION_UP && !detector.isInProgress && event.pointerCount == 1 && !multiTouch) performClick()
        return true
    }

    /** Holds the zoom of the layout's children, scaled about the layout's centre. */
    inner class ZoomController {
        val maxScale = 4f
        var scale = 1f
            private set

        fun setScale(value: Float) {
            scale = value.coerceIn(1f, maxScale)
            refresh(false)
        }

        /** Applies the current zoom to the children again, e.g. after they were laid out anew. */
        fun refresh(animate: Boolean) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.pivotX = width / 2f - child.left
                child.pivotY = height / 2f - child.top
                if (animate) child.animate().scaleX(scale).scaleY(scale).start()
                else {
                    child.scaleX = scale
                    child.scaleY = scale
                }
            }
        }
    }
}
