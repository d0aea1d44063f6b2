/*
 * Shows the loaded folder items, or switches the state view to EMPTY when none came back.
 */
package app.folder.tasks

import androidx.recyclerview.widget.RecyclerView
import ui.items2.FolderItem
import ji.common.ui.StateNetworkView
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

class ItemsUpdateHandler(
    private val fragment: FolderFragment
) : (List<FolderItem>) -> Unit {
    
    override fun invoke(items: List<FolderItem>) {
        if (items.isEmpty()) {
            // The adapter is left untouched here, so any items it already holds stay in it.
            fragment.requireView().findViewById<StateNetworkView>(R.id.stateNetworkView).setState(StateNetworkView.State.EMPTY)
        } else {
            fragment.adapter.setItems(items)
            // The adapter is assigned again after setItems so the RecyclerView is bound to it even
            // on the first non-empty load.
            fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = fragment.adapter
        }
    }
}
