/*
 * Opens the preview dialog on the fragment once an ad is dismissed.
 */
package app.preview

import extensions.openPreviewDialog
import app.splash.AdCallback
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

class OpenPreviewDialogAction(
    val fragment: PreviewFragment
) : AdCallback {
    override fun onAdDismissed() {
        fragment.openPreviewDialog()
    }
}
