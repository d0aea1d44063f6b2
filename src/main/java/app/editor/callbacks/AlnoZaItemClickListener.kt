/*
 * Handles long presses in the brush list. When the pressed item is not yet selected, its brush
 * type is mapped to a navigation destination, that screen is shown, and the item is marked
 * selected. It always returns false, so the press is never reported as consumed.
 */
package app.editor.callbacks

import android.view.View
import adapter2.ItemAdapter
import androidx.navigation.NavOptions
import app.adapter.listener.ItemLongClickListener
import app.evlezo.Helpers as NavigationUtils
import ui.items.BrushItem
import app.editor.BrushType
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import timewarp.scan.video.timewarpscan.R

class AlnoZaItemClickListener(private val activity: AlnoZaActivity) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, itemView: View, position: Int): Boolean {
        // Pressing the item that is already selected does nothing.
        if (!adapter.isSelected(position)) {
            val brushItem = adapter.getItem(position) as? BrushItem
            val brushType = brushItem?.data

            // A non-BrushItem or an unlisted brush type yields 0. That skips navigation, but the
            // item is still selected below.
            val fragmentId = when (brushType) {
                BrushType.LINE -> R.id.lineBrushFragment
                BrushType.DASH -> R.id.melmeDorFragment
                BrushType.NEON -> R.id.neonBrushFragment
                BrushType.ERASE -> R.id.eraseBrushFragment
                else -> 0
            }

            if (fragmentId != 0) {
                val navController = AlnoZaActivity.getNavController(activity)
                // If the brush screen is already on the back stack, popping back to it avoids
                // stacking a second copy; otherwise it is opened fresh.
                if (NavigationUtils.hasDestination(navController, fragmentId)) {
                    AlnoZaActivity.getNavController(activity).popBackStack(fragmentId, false)
                } else {
                    // navOptions must already hold a value here, because the cast to non-null
                    // NavOptions throws on null.
                    AlnoZaActivity.getNavController(activity).navigate(fragmentId, null, activity.navOptions.value as NavOptions)
                }
            }
            adapter.select(position)
        }
        return false
    }
}
