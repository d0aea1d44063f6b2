/*
 * A delayed runnable that hands the warm-start helper the activity and dialog for showing the ad.
 */
package runnables

import android.app.Activity
import dialogs.AdLoadingDialog
import go.app.sdk.helper.AppOpenWarmStartHelper

/**
 * Shows the warm-start ad once the loading dialog has been up for its delay.
 */
class DelayedShowRunnable(
    private val helper: AppOpenWarmStartHelper,
    private val dialog: AdLoadingDialog,
    private val activity: Activity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // The pending flag is cleared first, so this show is no longer marked as waiting by the
        // time showAdOnWarmStart runs.
        helper.adShowPending = false
        AppOpenWarmStartHelper.showAdOnWarmStart(helper, activity, dialog)
    }
}
