/*
 * Forwards each frame of the integer height animation to the navigation view's applyHeight,
 * parsing the animated value from its string form.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView

class NavigationAnimatorUpdater(private val navigationView: ExpandableNavigationView) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animator: ValueAnimator) {
		val value = animator.animatedValue.toString()

		navigationView.applyHeight(value.toInt())
	}
}
