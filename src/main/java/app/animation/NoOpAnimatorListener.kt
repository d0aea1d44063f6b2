/*
 * Lets subclasses implement only onAnimationEnd; the cancel, repeat and start callbacks are fixed
 * as empty.
 */
package app.animation

import android.animation.Animator

abstract class NoOpAnimatorListener : Animator.AnimatorListener {
    final override fun onAnimationCancel(animation: Animator) {}
    final override fun onAnimationRepeat(animation: Animator) {}
    final override fun onAnimationStart(animation: Animator) {}
}
