/*
 * Decides before a full-screen ad whether to show the offline dialog instead, and throttles
 * repeated dialogs with one timestamp shared across calls.
 */
package adui

import android.app.Activity
import ads2.AdsFacade
import config.DialogConfig
import go.app.sdk.dialog.OfflineDialog

/**
 * Offline prevention before a full-screen ad: when it is configured and on, and the device is
 * offline while ads may show, the ad is not attempted.
 */
object AdShowGuard {
    /**
     * Milliseconds of the last block; it starts at zero, so the first non-forced check is not held
     * back by the threshold.
     */
    private var lastBlockTime = 0L

    /**
     * Returns true when the ad must not be shown, after showing the offline dialog (its dismissal
     * calls onBlocked); a non-forced check blocks at most once per popup threshold.
     */
    fun blockIfNeeded(activity: Activity, force: Boolean, canShowAds: () -> Boolean, onBlocked: () -> Unit): Boolean {
        // If either configuration is missing, nothing is blocked and the ad goes ahead.
        val config = AdsFacade.adLoader ?: return false
        val network = AdsFacade.consentConfig ?: return false
        if (!config.enable || network.connected || activity.isFinishing || !canShowAds()) return false
        val now = System.currentTimeMillis()
        // Example: threshold 30000 ms and the last block 10000 ms ago, so a non-forced check
        // returns false; a forced one blocks and resets the time.
        if (!force && now - lastBlockTime < config.popupThresholdMs) return false
        lastBlockTime = now
        OfflineDialog(activity, network, DialogConfig(config.timeToCancelMs), onBlocked).show()
        return true
    }
}
