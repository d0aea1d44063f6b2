/*
 * Clears SlideHandle's animating flag when an animation ends or is cancelled. Unlike
 * SwipeResetListener, it leaves the view positions where they are.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class SwipeResetCheckListener(private val slideHandle: SlideHandle) : AnimatorListenerAdapter() {
    public final override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        slideHandle.animating = false
    }

    public final override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        slideHandle.animating = false
    }
}
