/*
 * Copies each animation frame's value into BrushSizeView.paintAlpha and redraws the view. The
 * animator must produce Int values, or the cast fails.
 */
package app.alnoza

import android.animation.ValueAnimator

import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView

class BrushSizeAnimatorUpdater(val view: BrushSizeView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.paintAlpha = animator.animatedValue as Int
        view.invalidate()
    }
}
