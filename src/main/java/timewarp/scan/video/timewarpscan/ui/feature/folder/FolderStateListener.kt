/*
 * Updates the state view when the adapter reports a removal: np above zero shows SUCCESS, and np
 * of 0 (the last item deleted) shows EMPTY.
 */
package timewarp.scan.video.timewarpscan.ui.feature.folder

import adapter.SelectableAdapter
import ji.common.ui.StateNetworkView
import listener.OnItemCountChangedListener
import timewarp.scan.video.timewarpscan.R

class FolderStateListener(private val fragment: FolderFragment) : OnItemCountChangedListener {

    override fun onItemRemoved(adapter: SelectableAdapter<*>, np: Int) {
        fragment.getCachedView<StateNetworkView>(R.id.stateNetworkView)!!
            .setState(if (np > 0) StateNetworkView.State.SUCCESS else StateNetworkView.State.EMPTY)
    }

}
