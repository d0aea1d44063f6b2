/*
 * Returns true while no premium purchase exists, checked at each call.
 */
package home

import app.purchase.PurchaseManager

object NotPremiumLambda : () -> Boolean {
    override fun invoke() = !PurchaseManager.isPremiumPurchased
}
