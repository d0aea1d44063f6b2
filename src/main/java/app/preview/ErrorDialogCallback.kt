/*
 * Shows a generic error dialog through the fragment's child fragment manager whenever an error is
 * reported, ignoring the Throwable's details; nothing is shown once the fragment is detached.
 */
package app.preview

import app.dialog2.ConfirmDialog
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

class ErrorDialogCallback(
    val fragment: PreviewFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (fragment.isDetached) return

        ConfirmDialog.Builder(
            context = fragment.requireContext(),
        ).run {
            setTitle(R.string.error_title)
            setMessage(R.string.unknown_error_occurred)

            build()
        }.run {
            showOnce(fragment.childFragmentManager)
        }
    }
}
