/*
 * Returns true while no premium purchase exists, so ads can be gated on it.
 */
package timewarp.scan.video.timewarpscan.ui.feature.settings

import app.purchase.PurchaseManager

object NotPremiumCheck : () -> Boolean {
    override fun invoke(): Boolean = !PurchaseManager.isPremiumPurchased
}
