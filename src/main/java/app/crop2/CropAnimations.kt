/*
 * Animates an AnimatableRectF toward a target rectangle by moving its four edges together over 300
 * ms on an accelerate-decelerate curve, and passes the moving rect to a callback as it changes; it
 * also measures a rectangle's diagonal.
 */
package app.crop2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import com.lyrebirdstudio.croppylib.util.model.AnimatableRectF

fun AnimatableRectF.animateTo(
    target: AnimatableRectF,
    update: (cropRectF: RectF) -> Unit
) {

    // ObjectAnimator sets each edge through a setter that matches the property name, so
    // AnimatableRectF must expose setters for left, right, top and bottom.
    val anLeft =
        ObjectAnimator.ofFloat(this, "left", left, target.left)
    val anRight =
        ObjectAnimator.ofFloat(this, "right", right, target.right)
    val anTop =
        ObjectAnimator.ofFloat(this, "top", top, target.top)
    val anBottom =
        ObjectAnimator.ofFloat(this, "bottom", bottom, target.bottom)

    // Only the bottom animator has a listener, because all four share one set and one duration.
    anBottom.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            update(this@animateTo)
        }
    })

    with(AnimatorSet()) {
        playTogether(anLeft, anRight, anTop, anBottom)
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        start()
    }
}

/**
 * The result is the diagonal length, e.g. a 3 by 4 rect gives 5.
 */
fun RectF.getHypotenus(): Float {
    return Math.hypot(height().toDouble(), width().toDouble()).toFloat()
}
