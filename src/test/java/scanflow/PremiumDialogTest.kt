/*
 * Opens the waterfall destination, taps its premium button and drives the PremiumFragment dialog,
 * found in the fragment's child manager by its class-name tag. Purchase state lives in
 * PurchaseManager and IapClient across tests, which is why tearDown clears it. The exit confirm
 * dialog's native ad slot shows the ad side: it has one child while unpaid and none once premium.
 */
package scanflow

import android.view.View
import testing.forgetPurchases
import android.view.ViewGroup
import app.dialog2.ConfirmDialog
import android.widget.TextView
import app.iap.IapClient
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import app.ui.PremiumFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The premium dialog from the waterfall's premium button: its price, the buy button starting the
 * billing flow; only a test-made purchase makes the app premium (and hides the premium button and
 * the ads: the exit dialog's native ad slot stays empty).
 */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {
    /**
     * The first premium product id, the one completePurchaseForTest buys.
     */
    private val premiumId = PremiumProducts.premiumProductIds[0]

    @After
    fun tearDown() {
        // the buy button's waiting flow and the connection are the JVM's: drop them for the next test
        forgetPurchases()
        // The ?. skips this when no client was created.
        IapClient.billingClient?.endConnection()
    }

    private fun openDialog(): Pair<WaterfallFragment, PremiumFragment> {
        val fragment = current(openGraph(R.id.waterfallFragment)) as WaterfallFragment
        fragment.find<View>(R.id.buttonPremium).performClick()
        idle { fragment.childFragmentManager.findFragmentByTag(PremiumFragment::class.java.name)?.view != null }
        // The dialog is tagged with its class name, so this lookup is null until it is added.
        val dialog = fragment.childFragmentManager.findFragmentByTag(PremiumFragment::class.java.name) as PremiumFragment
        return fragment to dialog
    }

    /** Views the ad gate put in the exit dialog's native ad slot (the ad's view when unpaid). */
    private fun exitDialogAdViews(fragment: WaterfallFragment): Int {
        fragment.showExitConfirmDialog()
        idle { fragment.childFragmentManager.fragments.any { it is ConfirmDialog && it.view != null } }
        val dialog = fragment.childFragmentManager.fragments.first { it is ConfirmDialog }
        // Counts children of the slot, not ad loads: 1 while unpaid and 0 after the purchase, as
        // the two tests expect.
        return dialog.requireView().findViewById<ViewGroup>(R.id.llNativeMainDialog).childCount
    }

    @Test
    fun buyStartsTheFlowAndOnlyATestPurchaseMakesPremium() {
        val (fragment, dialog) = openDialog()
        val root = dialog.requireView()
        assertEquals("US$4.99", root.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertFalse(PurchaseManager.isPremiumPurchased)

        root.findViewById<View>(R.id.buttonBuy).performClick()
        // Buy dismisses the dialog before the billing activity is checked.
        idle { fragment.childFragmentManager.findFragmentByTag(PremiumFragment::class.java.name) == null }
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        // ProxyBillingActivity is the billing library's activity that hosts the purchase flow, so
        // starting it means the flow began.
        assertEquals(ProxyBillingActivity::class.java.name, started.component!!.className)
        // the flow is open but nothing is bought: still unpaid
        assertFalse(PurchaseManager.isPremiumPurchased)

        // The purchase must come through the billing updates into PurchaseManager; only then does
        // isPremiumPurchased turn true.
        BillingClient.completePurchaseForTest(premiumId)
        idle { PurchaseManager.isPremiumPurchased }
        assertEquals(listOf(premiumId), PurchaseManager.purchasedSkus.value)
        // The waterfall screen hides its premium button once premium is known.
        idle { fragment.find<View>(R.id.buttonPremium).visibility != View.VISIBLE }
        assertEquals(0, exitDialogAdViews(fragment))
    }

    @Test
    fun closeLeavesTheAppUnpaid() {
        val (fragment, dialog) = openDialog()
        dialog.requireView().findViewById<View>(R.id.buttonClose).performClick()
        idle { fragment.childFragmentManager.findFragmentByTag(PremiumFragment::class.java.name) == null }
        // Close starts no billing activity at all.
        assertEquals(null, shadowOf(fragment.requireActivity()).nextStartedActivity)
        assertFalse(PurchaseManager.isPremiumPurchased)
        assertTrue(PurchaseManager.purchasedSkus.value.isEmpty())
        assertEquals(1, exitDialogAdViews(fragment))
    }
}
