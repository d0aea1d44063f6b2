package extensions

import app.preview.PreviewSubmitClickListener
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

/**
 * The preview's save under its progress dialog, as the save button runs it
 * (PreviewSubmitClickListener); opened once an interstitial closed over the preview.
 */
fun PreviewFragment.openPreviewDialog() = PreviewSubmitClickListener(this).onClick(view)
