/*
 * Removes the adapter's selected items in runs of adjacent positions, then ends action mode.
 */
package app.folder.tasks

import androidx.navigation.u_2
import kotlin.comparisons.reverseOrder as ReverseOrderComparator
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

class RemoveSelectedHandler(
    private val fragment: FolderFragment
) : (String) -> Unit {
    
    override fun invoke(payload: String) {
        // Implementation that matches removeItems in FlexibleAdapter class.
        val adapter = fragment.adapter
        val tag = "FlexibleAdapter"
        // Positions are processed from highest to lowest, so each removal leaves the smaller
        // positions still to be removed unshifted.
        val positions = adapter.getSelectedPositions()
        u_2.logMessage("removeItems selectedPositions=$positions payload=null", tag)
        if (positions.isNotEmpty()) {
            val count = positions.size
            val newPositions = if (count > 1) {
                val list = positions.sortedWith(ReverseOrderComparator())
                u_2.logMessage("removeItems after reverse sort selectedPositions=$list", tag)
                list
            } else {
                positions
            }
            // Example: selected positions [2,3,5] sort to [5,3,2]. At 5 the count becomes 1. At 3,
            // 5-1 is not 3, so removeRange(5,1) runs and the count restarts at 1. At 2, 3-1 equals
            // 2, so the count becomes 2. After the loop, removeRange(2,2) runs.
            var last = newPositions[0]
            var itemCount = 0
            var startPos = 0
            adapter.batchMode = true
            for (position in newPositions) {
                // The check is true when the position does not continue the current descending run
                // that began at last.
                if (last - itemCount != position) {
                    if (itemCount > 0) {
                        adapter.removeRange(startPos, itemCount, null)
                    }
                    last = position
                    itemCount = 1
                } else {
                    itemCount++
                }
                adapter.removeItem(position)
                // startPos follows the lowest position seen so far, which is where the current run
                // begins.
                startPos = position
            }
            adapter.batchMode = false
            // This flushes the last run, which no later position closes inside the loop.
            if (itemCount > 0) {
                adapter.removeRange(startPos, itemCount, null)
            }
        }
        // Action mode is finished even when nothing was selected.
        fragment.actionModeHelper.actionMode?.finish()
    }
}
