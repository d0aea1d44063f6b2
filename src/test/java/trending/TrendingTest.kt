package trending

import android.Manifest
import org.junit.Rule
import testing.forgetPurchases
import testing.StubServerRule
import android.os.Bundle
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ads2.AdsFacade
import app.config.OfflinePreventionConfig
import app.iap.IapClient
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import com.android.billingclient.api.BillingClient
import app.trending.play.TrendingPlayFragment
import go.app.sdk.dialog.OfflineDialog
import com.google.android.exoplayer2.Player
import ji.common.ui.StateNetworkView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import scanflow.ScanHostActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import storage.SharePref
import stubserver.StubServer
import java.io.File
import java.time.Duration
import model.TrendingItem
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingFragment
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment
import ui.items2.TrendingGridItem

/**
 * The trending screens, under the App and its graph, against the stub content server: the list shows the server's clips by
 * sortKey, a long press opens the detail on that clip, whose page plays it; Try and back leave as
 * the code says.
 */
@RunWith(RobolectricTestRunner::class)
class TrendingTest {

    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharePref(app, "AppSharePref")

    @After
    fun tearDown() {
        AdsFacade.adLoader = null
        forgetPurchases()
    }

    /** Runs the main looper until [until]; [tick] also moves the clock on (the player's thread waits on it). */
    private fun idle(timeoutMs: Long = 10_000, tick: Boolean = false, until: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (tick) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) else shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The trending list as Home's page 0 shows it, inside the main nav graph. */
    private fun openTrending(): NavHostFragment {
        val activity = Robolectric.buildActivity(ScanHostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.navInflater.inflate(R.navigation.nav_main).apply {
            val page = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            page.id = View.generateViewId()
            page.setClassName(TrendingFragment::class.java.name)
            addDestination(page)
            setStartDestination(page.id)
        }
        idle { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return host
    }

    private fun current(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment!!

    private fun shownClips(list: TrendingFragment): List<String?> {
        val adapter = list.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter ?: return emptyList()
        val data = TrendingGridItem::class.java.getDeclaredField("data").apply { isAccessible = true }
        return (0 until adapter.itemCount).map { (data.get(list.adapter.getItem(it)) as TrendingItem).name }
    }

    private fun openDetailByLongPress(host: NavHostFragment, position: Int): DetailTrendingFragment {
        val list = current(host) as TrendingFragment
        idle { shownClips(list).size == 4 }
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        idle { host.navController.currentDestination?.id == R.id.detailTrendingFragment && current(host).view != null }
        return current(host) as DetailTrendingFragment
    }

    @Test
    fun theListShowsTheServersClipsBySortKey() {
        val list = current(openTrending()) as TrendingFragment
        idle { shownClips(list).size == 4 }
        assertEquals(listOf("Green scan", "Yellow scan", "Blue scan", "Red scan"), shownClips(list))
        // the thumbnails come through Glide from the server
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle { recycler.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.imageGridView)?.drawable != null }
    }

    @Test
    fun offlineTheListShowsItsErrorAndRetryLoadsOnceTheServerIsBack() {
        val port = server.port()
        server.close()
        val list = current(openTrending()) as TrendingFragment
        val state = list.requireView().findViewById<StateNetworkView>(R.id.stateNetworkView)
        idle { state.state == StateNetworkView.State.ERROR }

        stub.server = StubServer.start(File("stubs/server/data"), port)
        (0 until state.childCount).map { state.getChildAt(it) }.first { it is TextView }.performClick()
        idle { shownClips(list).size == 4 }
        assertEquals(StateNetworkView.State.SUCCESS, state.state)
    }

    @Test
    fun aLongPressOpensTheDetailOnThatClipWhichPlays() {
        val host = openTrending()
        val detail = openDetailByLongPress(host, 1)
        assertEquals(1, detail.requireArguments().getInt("extrasTransitionData"))

        val pager = detail.requireView().findViewById<ViewPager2>(R.id.viewPager)
        idle { pager.adapter?.itemCount == 4 && detail.childFragmentManager.findFragmentByTag("f1")?.view != null }
        assertEquals(1, pager.currentItem)
        val page = detail.childFragmentManager.findFragmentByTag("f1") as TrendingPlayFragment
        assertEquals("#Yellow scan", page.requireView().findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("@stub_yellow", page.requireView().findViewById<TextView>(R.id.tvCredit).text.toString())
        // the tip shows on the first view only
        assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.llTip).visibility)
        assertFalse(prefs.getBoolean("pref_show_tip_trending", true))

        // Robolectric has no video decoder, so the H.264 track is left unselected; the source is
        // still fetched through the player's cache and prepared, which makes the player READY. The
        // player's thread schedules its work by the (paused) clock, hence the ticking wait.
        idle(90_000, tick = true) { page.getPlayer().playbackState == Player.STATE_READY }
        assertEquals(0f, page.getPlayer().getPlayer().volume)
        assertEquals(1000L, page.getPlayer().getPlayer().duration)
    }

    @Test
    fun backLeavesAndTryWithThePermissionsHeldHidesTheSuggestionAndOpensTheScan() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        prefs.putBoolean("pref_show_suggestion_trending", true)
        val host = openTrending()
        openDetailByLongPress(host, 0).requireView().findViewById<View>(R.id.buttonBack).performClick()
        idle { current(host) is TrendingFragment }

        openDetailByLongPress(host, 0).requireView().findViewById<View>(R.id.buttonTry).performClick()
        idle { !prefs.getBoolean("pref_show_suggestion_trending", true) && host.navController.currentDestination?.id == R.id.scanFragment }
    }

    @Test
    fun leavingTheDetailByTryBeforeItsTipHidesLeavesTheScanRunning() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        val host = openTrending()
        val detail = openDetailByLongPress(host, 0)
        idle { !prefs.getBoolean("pref_show_tip_trending", true) } // first view: the tip shows, to hide in 5 s
        detail.requireView().findViewById<View>(R.id.buttonTry).performClick()
        idle { host.navController.currentDestination?.id == R.id.scanFragment && detail.view == null }
        // the detail waits in the back stack without a view when its tip's 5 s are up; a coroutine's
        // failure goes to the main thread's uncaught-exception handler, which ends the app
        val crashes = mutableListOf<Throwable>()
        val main = Looper.getMainLooper().thread
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(R.id.scanFragment, host.navController.currentDestination?.id)
    }

    /**
     * Offline prevention on, as the remote config would set it (the cancel button waits 3 s); the
     * device then loses its network, which the app's monitor hears from its network callback.
     * Robolectric runs no androidx-startup provider, so the process is put in the foreground as
     * ProcessLifecycleOwner reports it with a started activity.
     */
    private fun goOffline(): NetworkInfo {
        AdsFacade.adLoader = OfflinePreventionConfig(enable = true, timeToCancelMs = 3000)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        val monitor = AdsFacade.consentConfig!!
        val network = monitor.connectivityManager!!.activeNetworkInfo!!
        shadowOf(monitor.connectivityManager).setActiveNetworkInfo(null)
        monitor.networkCallback!!.onLost(ShadowNetwork.newInstance(network.type))
        assertFalse(monitor.connected)
        return network
    }

    @Test
    fun offlineALongPressShowsTheOfflineDialogWhichOpensSettingsAndGoesOnOnceOnline() {
        val host = openTrending()
        val list = current(host) as TrendingFragment
        idle { shownClips(list).size == 4 }
        val network = goOffline()

        list.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        idle { ShadowDialog.getLatestDialog() is OfflineDialog }
        val dialog = ShadowDialog.getLatestDialog() as OfflineDialog
        assertFalse(current(host) is DetailTrendingFragment)
        dialog.findViewById<View>(R.id.tvWifi)!!.performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(list.requireActivity()).nextStartedActivity.action)
        dialog.findViewById<View>(R.id.tvCellular)!!.performClick()
        assertEquals(Settings.ACTION_DATA_USAGE_SETTINGS, shadowOf(list.requireActivity()).nextStartedActivity.action)
        // the cancel button counts down, then unlocks
        val cancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        assertFalse(cancel.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(cancel.isEnabled)

        // the network is back: the dialog closes and the long press goes on to the detail, with its ad slot
        val monitor = AdsFacade.consentConfig!!
        shadowOf(monitor.connectivityManager).setActiveNetworkInfo(network)
        monitor.networkCallback!!.onAvailable(ShadowNetwork.newInstance(network.type))
        idle(tick = true) { !dialog.isShowing && current(host) is DetailTrendingFragment && current(host).view != null }
        assertEquals(1, current(host).requireView().findViewById<ViewGroup>(R.id.llBannerMainNative).childCount)
    }

    @Test
    fun forPremiumTheAdGatesShowNothing() {
        // bought through the billing stand-in's test call while the buy button waits for it
        IapClient.purchaseCallback = PurchaseManager.purchaseCallback
        BillingClient.completePurchaseForTest(PremiumProducts.premiumProductIds[0])
        idle { PurchaseManager.isPremiumPurchased }
        val host = openTrending()
        goOffline()
        // no offline dialog and no interstitial: the long press goes straight on, and no native ad is placed
        val detail = openDetailByLongPress(host, 1)
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(0, detail.requireView().findViewById<ViewGroup>(R.id.llBannerMainNative).childCount)
    }
}
