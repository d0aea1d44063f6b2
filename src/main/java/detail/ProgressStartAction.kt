/*
 * When the confirm dialog closes, asks the fragment to grant URI permission.
 */
package detail

import app.dialog2.ConfirmDialog
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class ProgressStartAction(
    private val fragment: ItemDetailFragment
) : ConfirmDialog.Listener() {

    override fun onClose() {
        fragment.grantUriPermission(true)
    }

}
