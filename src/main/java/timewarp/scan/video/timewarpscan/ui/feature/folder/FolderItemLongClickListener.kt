/*
 * Turns a long press into the start of selection mode. If no action mode is active and the
 * callback allows one, it opens the mode once, sets the title to zero selected and then selects
 * the pressed position; while the mode is active it does nothing.
 */
package timewarp.scan.video.timewarpscan.ui.feature.folder

import adapter.SelectableAdapter
import listener.OnItemLongClickListener

class FolderItemLongClickListener(private val fragment: FolderFragment) : OnItemLongClickListener {

    override fun onPositionChanged(adapter: SelectableAdapter<*>, position: Int) {
        if (fragment.selectionCallback.isActionModeActive()
            .not()
        ) {
            val controller = fragment.selectionCallback
            // Open the action mode before the first selection
            if (controller.isActionModeEnabled) {
                // Opens a new mode only if the controller holds none, so repeated presses never
                // stack two modes.
                if (controller.actionMode == null) {
                    controller.actionMode = controller.targetActivity.startSupportActionMode(controller)
                }
                controller.updateTitle(0)
            }
            controller.selectItem(position)
        }
    }

}
