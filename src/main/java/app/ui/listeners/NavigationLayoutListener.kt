/*
 * Moves the navigation view toward targetHeight on the first layout change after it is attached,
 * then removes itself. Both values are the view's height minus a height. It posts a
 * NavigationHeightRunnable to resize heightView, and it animates between the two values through
 * applyHeight.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.view.View
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView

class NavigationLayoutListener(
	private val navigationView: ExpandableNavigationView,
	private val targetHeight: Int,
	private val expandStartDelay: Long,
	private val collapseStartDelay: Long,
	private val heightView: View
) : View.OnLayoutChangeListener {

	val expandDelay = 300L
	val instantDelay = 0L
	val animationDuration = 300L

	override fun onLayoutChange(
		view: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Removing the listener first keeps later layouts from starting another animation.
		view.removeOnLayoutChangeListener(this)
		// Example: height 500, currentHeight 100, targetHeight 200 gives 400 to 300; the value
		// falls, so there is no post delay and collapseStartDelay is used.
		val formHeight = navigationView.height - navigationView.currentHeight
		val toHeight = navigationView.height - targetHeight
		navigationView.pendingHeightUpdate = NavigationHeightRunnable(targetHeight, navigationView, heightView)
		navigationView.postDelayed(
			navigationView.pendingHeightUpdate,
			if (toHeight > formHeight) expandDelay else instantDelay
		)

		if (animationDuration > 0) {
			navigationView.heightAnimator = ValueAnimator.ofInt(formHeight, toHeight)
			navigationView.heightAnimator?.addUpdateListener(NavigationAnimatorUpdater(navigationView))
			navigationView.heightAnimator?.addListener(NavigationAnimatorListener(navigationView))
			navigationView.heightAnimator?.setDuration(animationDuration)
			navigationView.heightAnimator?.startDelay =
				if (toHeight > formHeight) expandStartDelay else collapseStartDelay
			navigationView.heightAnimator?.start()
		} else {
			navigationView.applyHeight(toHeight)
		}
	}

}
