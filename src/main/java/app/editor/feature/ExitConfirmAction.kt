/*
 * On exit confirmation, shows an interstitial ad and finishes the editor activity once the ad is
 * dismissed.
 */
package app.editor.feature

import app.dialog.confirm.ConfirmDialogFragment
import app.splash.AdCallback

class ExitConfirmAction(
    val feature: FeatureContext
) : ConfirmDialogFragment.ConfirmDialogListener() {

    override fun onConfirm() {
        feature.editorActivity.adManager.showInterstitial(feature.editorActivity, true, FinishCallback(feature))
    }

    private class FinishCallback(
        private val feature: FeatureContext
    ) : AdCallback {
        /**
         * Finishing waits for this callback, so the activity stays open while the ad shows.
         */
        override fun onAdDismissed() {
            feature.editorActivity.finish()
        }
    }
}
