/*
 * When an animation ends or is cancelled, snaps the bar and handle back to translationX 0 through
 * resetPositions. Only after that reset does it clear the animating flag.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class SwipeResetListener(private val slideHandle: SlideHandle) : AnimatorListenerAdapter() {
    public final override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
         slideHandle.resetPositions(slideHandle.bar, slideHandle.handle)
         slideHandle.animating = false
    }
    public final override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
         slideHandle.resetPositions( slideHandle.bar, slideHandle.handle)
         slideHandle.animating = false
    }
}
