/*
 * Checks premium status through app start, billing test purchases and the purchase callback.
 * appStart repeats the start-up wiring, and a test purchase is completed on the billing client.
 * Each time, the main looper is drained so billing callbacks have run before the asserts.
 */
package app.purchase

import android.app.Application
import testing.forgetPurchases
import android.os.Looper
import app.iap.IapClient
import app.iap.IapHelper
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The premium decision over the Play Billing stand-in: unpaid until a test buys the product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumPurchaseTest {
    private val premiumId = PremiumProducts.premiumProductIds[0]

    /** What the app's start does (App.onCreate). */
    private fun appStart() {
        val app = RuntimeEnvironment.getApplication()
        PurchaseManager.iapHelper = IapHelper(app)
        IapClient.init(app, PremiumProducts.premiumProductIds, PurchaseManager.purchaseCallback)
        // Billing connection and query results are posted to the main looper; draining it makes
        // the start's results visible at once.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun setUp() = appStart()

    @After
    fun tearDown() {
        // The ?. skips a billing client that was never built.
        IapClient.billingClient?.endConnection()
        // the stand-in keeps test purchases for the JVM's life: forget them between tests
        forgetPurchases()
    }

    @Test
    fun unpaidWithoutPurchase() {
        assertFalse(PurchaseManager.isPremiumPurchased)
        assertEquals(emptyList<String>(), PurchaseManager.purchasedSkus.value)
        // the store lists the product the app asks for
        val details = IapClient.skuDetailsLiveData[premiumId]!!.value!!
        assertEquals(premiumId, details.sku)
        assertEquals("US$4.99", details.json.optString("price"))
        // a failed or cancelled purchase result leaves the app unpaid
        PurchaseManager.purchaseCallback.onPurchaseResult(false)
        assertFalse(PurchaseManager.isPremiumPurchased)
        // a restart with no purchase stays unpaid
        appStart()
        assertFalse(PurchaseManager.isPremiumPurchased)
    }

    @Test
    fun premiumOnTheNextStartAfterTestPurchase() {
        BillingClient.completePurchaseForTest(premiumId)
        shadowOf(Looper.getMainLooper()).idle()
        // no purchase flow of the app's is waiting (its buy button installs the callback), so the
        // purchase counts once billing is asked again: at the next start
        assertFalse(PurchaseManager.isPremiumPurchased)
        // A second appStart builds a new helper and starts billing again, which now finds the
        // completed purchase.
        appStart()
        assertTrue(PurchaseManager.isPremiumPurchased)
        assertEquals(listOf(premiumId), PurchaseManager.purchasedSkus.value)
    }

    @Test
    fun premiumAtOnceWhenTheBuyButtonWaitsForThePurchase() {
        // With the callback installed as the buy button would install it, the purchase result goes
        // straight to PurchaseManager, so no restart is needed.
        IapClient.purchaseCallback = PurchaseManager.purchaseCallback
        BillingClient.completePurchaseForTest(premiumId)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PurchaseManager.isPremiumPurchased)
        assertEquals(listOf(premiumId), PurchaseManager.purchasedSkus.value)
    }
}
