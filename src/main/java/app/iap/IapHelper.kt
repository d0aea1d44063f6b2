/*
 * Keeps one boolean flag per product id in a private preferences file. Both writes use apply, so
 * they return at once and the file is saved in the background.
 */
package app.iap

import android.content.Context

/**
 * The device's record of owned products, kept in shared preferences; PurchaseManager rebuilds it
 * from each billing query and adds to it on each purchase.
 */
class IapHelper(val context: Context) {

    private val records = context.getSharedPreferences("iap_purchases", Context.MODE_PRIVATE)

    /**
     * An id that was never set, or was cleared, reads as not owned.
     */
    fun isPurchased(productId: String): Boolean = records.getBoolean(productId, false)

    fun setPurchased(productId: String) = records.edit().putBoolean(productId, true).apply()

    fun clearPurchase(productId: String) = records.edit().remove(productId).apply()
}
