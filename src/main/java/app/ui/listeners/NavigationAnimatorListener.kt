/*
 * Clears the navigation view's heightAnimator when the height animation ends, so the finished
 * animator is not kept; start, repeat and cancel do nothing.
 */
package app.ui.listeners

import android.animation.Animator
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView

class NavigationAnimatorListener(private val navigationView: ExpandableNavigationView) :
	Animator.AnimatorListener {
	override fun onAnimationRepeat(animator: Animator) {

	}

	override fun onAnimationEnd(animator: Animator) {
		navigationView.heightAnimator = null
	}

	override fun onAnimationCancel(animator: Animator) {

	}

	override fun onAnimationStart(animator: Animator) {
	}
}
