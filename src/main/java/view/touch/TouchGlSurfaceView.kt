/*
 * GL surface view that passes only the finger-down event of each gesture to an optional listener.
 * Returning false declines the gesture, so the following move and up events are not delivered to
 * this view.
 */
package view.touch

import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent

class TouchGlSurfaceView(context: Context) : GLSurfaceView(context) {

    interface TouchListener {
        fun onTouch(e: MotionEvent)
    }

    var touchListener: TouchListener? = null
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {

                val listener = touchListener
                if (listener != null) {

                    val w = width
                    val h = height

                    listener.onTouch(event)

                }

                return false
            }
        }

        return false

    }

}
