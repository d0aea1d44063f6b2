/*
 * Handles long presses in the fit feature list. For an item that is not yet selected, it maps the
 * item's feature to a navigation destination. It pops back to that destination if it is already on
 * the back stack, or navigates to it otherwise, then selects the item.
 */
package app.fit

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.evlezo.Helpers
import app.feature.CanvasFeature
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorListItem

class FitItemClickListener(
  @JvmField val fragment: FitFeatureFragment
) : ItemLongClickListener {
  override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
    // Long-pressing the item that is already selected does nothing.
    if (adapter.isSelected(position)) {
      return false
    }
    // The cast is nullable, so a missing item leaves feature null and falls through to the else
    // branch.
    val item = fragment.adapter.getItem(position) as ColorListItem?
    val feature = item?.feature
    val navDestinationId = when (feature) {
      CanvasFeature.RATIO -> R.id.fitRationFragment
      CanvasFeature.BACKGROUND -> R.id.elriTecFragment
      CanvasFeature.BORDER -> R.id.fitBorderFragment
      else -> 0
    }
    // If the destination is already on the back stack, popping back to it shows it again.
    if (Helpers.hasDestination(fragment.navController, navDestinationId)) {
      fragment.navController.popBackStack(navDestinationId, false)
    } else {
      fragment.navController.navigate(navDestinationId, null, null)
    }
    fragment.adapter.select(position)
    return false
  }
}
