/*
 * Runs when a BrushSizeView animation ends: it clears the animating flag and resets paintAlpha to
 * 255, which is fully opaque.
 */
package app.alnoza

import android.animation.Animator

import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView

class BrushSizeAnimatorListener(val view: BrushSizeView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        view.animating = false
        view.paintAlpha = 255
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
