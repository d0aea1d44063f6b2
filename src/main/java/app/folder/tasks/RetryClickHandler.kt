/*
 * Handles a retry from the state view by reloading the items for the scan type the view model
 * holds.
 */
package app.folder.tasks

import app.media.MediaType
import app.common.flow.awaitValue
import model.TypeScan
import ji.common.ui.StateNetworkView
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

class RetryClickHandler(
    private val fragment: FolderFragment
) : (StateNetworkView.State) -> Unit {
    
    override fun invoke(state: StateNetworkView.State) {
        // PHOTO maps to CAMERA; every other scan type maps to VIDEO. The state passed in is not
        // used.
        val mediaType = if (fragment.folderViewModel.typeScanEvents.awaitValue() == TypeScan.PHOTO) MediaType.CAMERA else MediaType.VIDEO
        fragment.reloadItems(mediaType)
    }
}
