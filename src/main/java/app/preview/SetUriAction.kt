/*
 * After an ad is dismissed, pushes the stored URI into the view model's uriEvents.
 */
package app.preview

import android.net.Uri
import app.splash.AdCallback
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

class SetUriAction(
    val fragment: PreviewFragment,
    val uri: Uri
) : AdCallback {
    override fun onAdDismissed() {
        fragment.viewModel.uriEvents.tryEmit(uri)
    }
}
