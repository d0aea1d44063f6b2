/*
 * Handles an error by opening the edit-permission request screen for the item's URI. It does this
 * only when the flag is set.
 */
package detail

import android.net.Uri
import app.media.MediaItem
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class RequestEditUriOnError(
    private val openOnError: Boolean,
    private val fragment: ItemDetailFragment,
    private val item: MediaItem
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        // With openOnError false, the error is swallowed and nothing happens.
        if (openOnError) {
            // The throwable is not inspected, so any failure leads to the same request.
            RequestEditUriActivity.start(
                fragment.requireContext(),
                Uri.parse(item.path)
            )
        }
    }

}
