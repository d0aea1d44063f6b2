/*
 * Shows the fragment's progress dialog when given true and releases it when given false, creating
 * the dialog on the first show and keeping it on the fragment for reuse.
 */
package app.folder.tasks

import app.dialog2.ProgressDialog
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

class AttachmentToggleHandler(
    private val fragment: FolderFragment
) : (Boolean) -> Unit {
    
    override fun invoke(showState: Boolean) {
        if (showState) {
            if (fragment.loadingHelper == null) {
                fragment.loadingHelper = ProgressDialog()
            }
            fragment.loadingHelper?.showOn(fragment)
        } else {
            fragment.loadingHelper?.release()
        }
    }
}
