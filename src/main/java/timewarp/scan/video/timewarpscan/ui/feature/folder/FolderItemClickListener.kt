/*
 * Handles taps on list items. While the action mode is active, a tap passes its position to the
 * selection callback. Otherwise it opens the item detail screen, putting the item's data under
 * "extrasTransitionData".
 */
package timewarp.scan.video.timewarpscan.ui.feature.folder

import adapter.SelectableAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ui.items2.FolderItem as MediaItem
import listener.OnItemClickListener
import navigation.navigateSafe
import timewarp.scan.video.timewarpscan.R

class FolderItemClickListener(private val fragment: FolderFragment) : OnItemClickListener {

    override fun onItemLongClick(adapter: SelectableAdapter<*>, view: View, position: Int): Boolean {
        if (fragment.selectionCallback.isActionModeActive()) {
            // A position of -1 is ignored, so the tap changes no selection.
            if (position != -1) fragment.selectionCallback.selectItem(position)
            return false
        }
        // A position whose item is not a MediaItem opens nothing.
        val item = (adapter.getItem(position) as? MediaItem) ?: return false
        fragment.findNavController().navigateSafe(
            R.id.toViewItemDetail, bundleOf("extrasTransitionData" to item.data)
        )
        return false
    }

}
