/*
 * Observer that ignores the emitted list and checks the premium flag on PurchaseManager. When the
 * flag is set, it calls d on the premium button and removes and tears down the fragment's banner
 * ad.
 */
package app.waterfall.listeners

import app.purchase.PurchaseManager
import com.google.android.material.button.MaterialButton
import com.google.gson.internal.d
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class PremiumStateObserver(
    private val waterfall: WaterfallFragment
) {
    suspend fun observe(value: List<*>) {
        if (PurchaseManager.isPremiumPurchased) {
            waterfall.requireView()
                .findViewById<MaterialButton>(R.id.buttonPremium).d(false)
            // removeBanner runs before onDestroy, and every emission while premium is set repeats
            // both calls.
            waterfall.bannerAdManager.removeBanner()
            waterfall.bannerAdManager.onDestroy()
        }
    }
}
