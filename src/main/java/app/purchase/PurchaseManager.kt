/*
 * Tracks purchase state in one object. iapHelper holds a purchased record per product, and
 * PurchaseCallback receives query and purchase results, updates those records and publishes ids to
 * purchasedSkus. Reading isPremiumPurchased or handling a callback before iapHelper is assigned
 * throws UninitializedPropertyAccessException, so callers can check isReady first.
 */
package app.purchase

import android.widget.Toast
import kotlinx.coroutines.flow.MutableStateFlow
import app.iap.IapClient
import app.iap.IapHelper

object PurchaseManager {

    // Publishes the owned product ids after each query or purchase.
    val purchasedSkus = MutableStateFlow(emptyList<String>())

    /**
     * Must be assigned before any purchase state is read.
     */
    lateinit var iapHelper: IapHelper

    /**
     * True when the helper holds a purchase record for any premium product.
     */
    val isPremiumPurchased: Boolean
        get() {
            // Stops at the first premium id with a stored record.
            PremiumProducts.premiumProductIds.forEach { item ->
                if (iapHelper.isPurchased(item)) {
                    return true
                }
            }
            return false
        }

    val purchaseCallback = PurchaseCallback()

    /**
     * Keeps the local purchase records in sync with query and purchase results.
     */
    class PurchaseCallback : IapClient.PurchaseResultListener, IapClient.SkuQueryListener {

        // Treats the query result as the full set of owned ids. Premium ids missing from it have
        // their records cleared, and every returned id is marked purchased. For example, an empty
        // set clears the premium record and publishes an empty list.
        override fun onSkusLoaded(skus: Set<String>) {
            val localSkus = ArrayList<String>()
            val iapSkus = ArrayList<String>()
            PremiumProducts.premiumProductIds.filter { !skus.contains(it) }.run {
                localSkus.addAll(this)
            }
            PremiumProducts.defaultSkuType.filter { !skus.contains(it) }.run {
                iapSkus.addAll(this)
            }
            if (iapSkus.isNotEmpty()) {
                for (item in iapSkus) {
                    val isOwned = iapHelper.isPurchased(item)
                    if (isOwned) {
                        break
                    }
                }
            }
            localSkus.forEach {
                iapHelper.clearPurchase(it)
            }
            iapSkus.forEach {
                iapHelper.clearPurchase(it)
            }
            skus.forEach { productId ->
                iapHelper.setPurchased(productId)
            }
            // This replaces the published list rather than merging into it.
            PurchaseManager.purchasedSkus.value = skus.toList()
        }

        override fun onPurchaseSuccess(skus: Set<String>) {
            skus.forEach {
                // Only premium ids get a stored record, but every id in the set is published
                // below.
                if (PremiumProducts.premiumProductIds.contains(it)) {
                    iapHelper.setPurchased(it)
                }
            }
            // Publishes only this purchase's ids, replacing whatever the last query published.
            PurchaseManager.purchasedSkus.value = skus.toList()
            Toast.makeText(
                iapHelper.context.applicationContext,
                "Purchase successfully, thank you for your purchase",
                Toast.LENGTH_LONG
            ).show()
        }

        override fun onPurchaseResult(state: Boolean) {
            // Only a failure shows a message here; success is announced by onPurchaseSuccess.
            if (!state) {
                Toast.makeText(
                    iapHelper.context.applicationContext,
                    "Something wrong, can not purchase this item now, please try again",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /** Whether the purchase helper is set up (purchase state can be read). */
    fun isReady(): Boolean = ::iapHelper.isInitialized
}
