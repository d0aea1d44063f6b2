/*
 * Robolectric tests of the settings screen's actions. Each listener is called directly with a null
 * view, and the test reads the intent the activity was asked to start. The purchase observer is
 * fed product lists and checked through the premium card's views.
 */
package actions

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.t_2
import app.iap.IapHelper
import app.purchase.PurchaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import policy.PolicyClickListener
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity

/** The settings' own actions: the intents they send and the premium card once premium is owned. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsActionsTest {
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: Fragment

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        fragment = Fragment(R.layout.fragment_settings)
        // commitNow attaches the fragment synchronously, so its view exists when each test starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A fresh IapHelper for each test; the premium test records its purchase on this one.
        PurchaseManager.iapHelper = IapHelper(activity.application)
    }

    /**
     * The next intent the activity started; reading it takes it off the shadow's queue.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun languageOpensTheListFromInsideTheApp() {
        LanguageClickListener(fragment).onClick(null)
        val intent = started()
        assertEquals(SelectLanguageActivity::class.java.name, intent.component!!.className)
        // The extra must be present and true, since a missing extra would read as the false
        // default.
        assertTrue(intent.getBooleanExtra("IN_APP", false))
    }

    @Test
    fun feedbackWritesAMail() {
        FeedbackClickListener(fragment).onClick(null)
        val intent = started()
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals(Uri.parse("mailto:"), intent.data)
        assertEquals("Time Warp Scan feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun policyOpensThePolicyPage() {
        PolicyClickListener(fragment, 1).onClick(null)
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(R.string.url_policy), intent.dataString)
    }

    @Test
    fun rateOpensTheStoreAppElseTheWebStore() {
        t_2.c(activity, activity.packageName)
        val market = started()
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=timewarp.scan.video.timewarpscan", market.dataString)
        // The three flags are compared as a whole, so adding or dropping any flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.flags)
        // without a store app the web page opens
        val opened = ArrayList<Intent>()
        // A context whose startActivity throws ActivityNotFoundException for any market-scheme
        // intent, as when no store app is installed. Every other intent is recorded instead of
        // started.
        val noStore = object : ContextWrapper(activity) {
            override fun startActivity(intent: Intent) {
                if (intent.scheme == "market") throw ActivityNotFoundException()
                opened += intent
            }
        }
        t_2.c(noStore, activity.packageName)
        // Exactly one intent is recorded: the failed store attempt never reaches the list, so the
        // web page is the only one opened.
        assertEquals(listOf("http://play.google.com/store/apps/details?id=timewarp.scan.video.timewarpscan"), opened.map { it.dataString })
    }

    @Test
    fun premiumCardShowsPurchasedOnceOwned() {
        val view = fragment.requireView()
        val observer = PurchaseStateObserver(fragment)
        // The observer is a suspend function, so runBlocking calls it. An empty list means nothing
        // is owned.
        runBlocking { observer(emptyList()) }
        assertTrue(view.findViewById<View>(R.id.buttonPremium).isEnabled)
        assertEquals(View.GONE, view.findViewById<View>(R.id.llPurchaseSuccess).visibility)
        // The helper is marked first and the observer then gets the same product id, so the stored
        // purchase and the reported one agree when the card updates.
        PurchaseManager.iapHelper.setPurchased("timewarp.scan.video.timewarpscan.onetime.premium")
        runBlocking { observer(listOf("timewarp.scan.video.timewarpscan.onetime.premium")) }
        assertFalse(view.findViewById<View>(R.id.buttonPremium).isEnabled)
        assertEquals(View.GONE, view.findViewById<View>(R.id.imagePremium).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llPurchaseSuccess).visibility)
    }
}
