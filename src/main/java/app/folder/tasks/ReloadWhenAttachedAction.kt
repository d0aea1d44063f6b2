/*
 * Reloads items of one media type, but only while the fragment is still attached.
 */
package app.folder.tasks

import app.media.MediaType
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

class ReloadWhenAttachedAction(
    private val fragment: FolderFragment,
    private val mediaType: MediaType
) : () -> Unit {
    override fun invoke() {
        // A detached fragment is skipped so that a late callback does not reload it.
        if (!fragment.isDetached) {
            fragment.reloadItems(mediaType)
        }
    }
}
