/*
 * Defers the warm-start ad preload until the runnable is run, wherever it is posted.
 */
package tasks

import go.app.sdk.helper.AppOpenWarmStartHelper

/**
 * Loads the warm-start ads (interstitial and app-open) once the start has settled.
 */
class WarmStartDelayedTask(
    private val helper: AppOpenWarmStartHelper,
    private val kind: Int,
) : Runnable {
    override fun run() {
        helper.preloadAds()
    }
}
