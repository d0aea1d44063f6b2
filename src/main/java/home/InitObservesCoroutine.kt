/*
 * Suspend callback that, when premium is purchased, removes the home fragment's banner and then
 * destroys its collapsible ad manager.
 */
package home

import app.purchase.PurchaseManager
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

class InitObservesCoroutine(private val fragment: HomeFragment) : suspend (List<*>) -> Unit {

    override suspend fun invoke(list: List<*>) {
        if (PurchaseManager.isPremiumPurchased) {
            fragment.collapsibleAdManager.removeBanner()
            fragment.collapsibleAdManager.onDestroy()
        }
    }
}
