/*
 * Slides a bar along the X axis by its own width and back to zero; unless barOnly is set, its
 * handle slides with it. The 300 ms duration applies both ways, but only the forward slide waits
 * for startDelay. buildAnimatorSet returns a set that has not been started. The animating flag is
 * public, and the swipe listeners clear it when a set ends or is cancelled.
 */
package app.swipe

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.google.gson.internal.b_2

internal class SlideHandle(bar: View, handle: View, startDelay: Long) {
    var bar: View
        private set

    var handle: View
        private set

    private var startDelay: Long

    private var duration: Long

    private var barOnly = false

    private var animatorSet: AnimatorSet? = null

    var animating = false

    fun buildAnimatorSet(bar: View, handle: View, revert: Boolean): AnimatorSet {
        // The forward target is the view's full width: a 240 px bar moves to translationX 240. A
        // revert moves it back to 0.
        val barAmount = if (revert) 0.0f else bar.getWidth()
            .toFloat()

        val barAnimation = ObjectAnimator.ofFloat(bar, View.TRANSLATION_X, barAmount)
        val animatorSet = AnimatorSet()
        if (!this.barOnly) {
            val handleAnimation = ObjectAnimator.ofFloat(
                handle,
                View.TRANSLATION_X,
                if (revert) 0.0f else handle.getWidth().toFloat()
            )
            animatorSet.playTogether(
                *arrayOf(
                    barAnimation as Animator,
                    handleAnimation as Animator
                )
            )
        } else {
            animatorSet.play(barAnimation as Animator)
        }

        animatorSet.setDuration(this.duration)
        // A revert starts at once, and only the forward slide is delayed.
        if (!revert) {
            animatorSet.setStartDelay(this.startDelay)
        }

        return animatorSet
    }

    fun resetPositions(bar: View, handle: View) {
        b_2.e(bar)
        if (!this.barOnly) {
            b_2.e(handle)
        }
        bar.translationX = 0.0f
        // The handle's translation is zeroed even in barOnly mode.
        handle.translationX = 0.0f
    }

    init {
        this.startDelay = startDelay
        this.duration = 300
        this.bar = bar
        this.handle = handle
    }
}
