/*
 * Run after a delay by NavigationLayoutListener, it clears the view's pendingHeightUpdate, then
 * sets heightView's layout height to its value and reassigns the params so a relayout follows.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView

class NavigationHeightRunnable(
	height: Int,
	private val navigationView: ExpandableNavigationView,
	private val heightView: View
) : ExpandableNavigationView.ValueRunnable<Int>(height) {
	override fun run() {
		navigationView.pendingHeightUpdate = null
		val layoutParams = heightView.layoutParams as ViewGroup.LayoutParams
		layoutParams.height = value
		heightView.layoutParams = layoutParams
	}
}
