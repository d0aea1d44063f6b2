/*
 * Holds a bubble view and its animation duration, 300 ms by default.
 */
package app.swipe

import android.view.View

class SwipeBubbleConfig(bubble: View) {
    var bubble: View = bubble
    var duration: Long = 300
}
