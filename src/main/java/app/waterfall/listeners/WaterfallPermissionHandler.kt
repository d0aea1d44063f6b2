/*
 * Confirm dialog listener: confirming or dismissing calls finish on the waterfall fragment, while
 * closing starts PermissionActivity from it.
 */
package app.waterfall.listeners

import app.dialog2.ConfirmDialog
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment
import util.finish

class WaterfallPermissionHandler(
    private val waterfall: WaterfallFragment
) : ConfirmDialog.Listener() {
    override fun onConfirm() = waterfall.finish()
    override fun onClose() = PermissionActivity.start(waterfall)
    override fun onDismissed() = waterfall.finish()
}
