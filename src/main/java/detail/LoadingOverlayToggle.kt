/*
 * Shows or hides the fragment's progress dialog when a loading state arrives.
 */
package detail

import app.dialog2.ProgressDialog
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class LoadingOverlayToggle(
    private val fragment: ItemDetailFragment
) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) {
            // A dialog is created only on the first show and reused after that.
            fragment.loadingHelper = fragment.loadingHelper ?: ProgressDialog()
            fragment.loadingHelper?.showOn(fragment)
        } else {
            // Release does not clear the field, so the next show reuses the same instance.
            fragment.loadingHelper?.release()
        }
    }

}
