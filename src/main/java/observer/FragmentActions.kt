package observer

import extensions.openPreviewDialog
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

/**
 * What a screen's click does when no ad shows before it.
 */
object FragmentActions {
    /** Goes on with the preview's save (openPreviewDialog). */
    @JvmStatic
    fun proceed(fragment: PreviewFragment) = fragment.openPreviewDialog()
}
