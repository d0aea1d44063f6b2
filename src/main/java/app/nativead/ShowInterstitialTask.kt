/*
 * A Runnable that ends the loading-dialog phase, then passes its stored arguments to the owner's
 * showInterstitialNow.
 */
package app.nativead

import adconfig.AdConfig
import android.app.Activity
import app.ads2.BaseAdController
import app.splash.AdCallback
import app.splash.AdCounters
import dialogs.AdLoadingDialog

/**
 * Closes the loading dialog shown before an interstitial, then shows the interstitial.
 */
class ShowInterstitialTask(
    private val dialog: AdLoadingDialog,
    private val owner: AdLoader,
    private val listener: AdCallback?,
    private val activity: Activity,
    private val holder: BaseAdController,
    private val config: AdConfig,
) : Runnable {
    override fun run() {
        // Dismissing a dialog whose activity is finishing or destroyed can fail, so the dismissal
        // is skipped in that case.
        if (!activity.isFinishing && !activity.isDestroyed) dialog.dismiss()
        // The shared flag is cleared either way, whether or not the dialog was dismissed.
        AdCounters.loadingDialogShown = false
        owner.showInterstitialNow(owner, listener, activity, holder, config)
    }
}
