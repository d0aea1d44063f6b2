/*
 * Singleton wrapper around one Play Billing client. init first gives every product id an empty
 * LiveData slot, then builds the client with a purchase listener wired to purchaseCallback and
 * starts the connection. Once setup succeeds, it fills those slots with product details and
 * reports owned SKUs to the query listener.
 */
package app.iap

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * The app's connection to Play Billing: lists the products, reports the owned ones and forwards
 * purchase results to [purchaseCallback].
 */
object IapClient {

    interface PurchaseResultListener {
        fun onPurchaseSuccess(skus: Set<String>)
        fun onPurchaseResult(state: Boolean)
    }

    interface SkuQueryListener {
        fun onSkusLoaded(skus: Set<String>)
    }

    @JvmField
    var billingClient: BillingClient? = null

    @JvmField
    var purchaseCallback: PurchaseResultListener? = null

    /** Product id to its details, filled once billing has listed the product. */
    @JvmField
    val skuDetailsLiveData = HashMap<String, MutableLiveData<SkuDetails>>()

    fun init(context: Context, productIds: List<String>, queryListener: SkuQueryListener) {
        // getOrPut keeps any existing slot, so a second init reuses the LiveData that observers
        // already hold.
        productIds.forEach { skuDetailsLiveData.getOrPut(it) { MutableLiveData() } }
        val client = BillingClient.newBuilder(context.applicationContext)
            .setListener { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    // An OK result with a non-null list reports every SKU of every purchase as one
                    // set, with duplicates merged.
                    purchaseCallback?.onPurchaseSuccess(purchases.flatMap { it.skus }.toSet())
                } else {
                    // Any other response code, and an OK with a null list, both report false.
                    purchaseCallback?.onPurchaseResult(false)
                }
            }
            .enablePendingPurchases()
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup returns without querying, so the slots stay empty and the query
                // listener is never called.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return
                val params = SkuDetailsParams.newBuilder().setSkusList(productIds)
                    .setType(BillingClient.SkuType.INAPP).build()
                // Details for an id that has no slot are dropped by the safe call.
                client.querySkuDetailsAsync(params) { _, details ->
                    details?.forEach { skuDetailsLiveData[it.sku]?.postValue(it) }
                }
                // Only PURCHASED entries count, so pending purchases are not reported as owned.
                client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                    queryListener.onSkusLoaded(purchases
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        .flatMap { it.skus }.toSet())
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }
}
