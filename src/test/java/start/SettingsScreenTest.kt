/*
 * Opens MainActivity directly with the media provider registered and taps the Settings item in
 * Home's toolbar menu. It then inspects the intents the settings buttons start through the
 * activity's shadow, taps the toolbar's back arrow and checks that the nav controller is on Home
 * again.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.media.MediaStoreProvider
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.MainActivity
import timewarp.scan.video.timewarpscan.ui.feature.settings.SettingsFragment

/**
 * Settings, reached from Home's trending toolbar: it shares the app, opens the store page and its back arrow returns.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Runs main-looper tasks due within the next 20 s, delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

    /**
     * setup() brings the activity to resumed before the looper is idled.
     */
    private fun <T : Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get().also { idle() }

    @Test
    fun settingsFromTrendingsMenuSharesRatesAndGoesBack() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val main = launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment!!
        home.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuSettings, 0); idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        settings.requireView().findViewById<View>(R.id.buttonShare).performClick()
        // The activity's shadow records started intents without running them, so the share screen
        // never opens.
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        settings.requireView().findViewById<View>(R.id.buttonRate).performClick()
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // A market: URI is what sends the user to the store app's page.
        assertEquals("market", rate.data!!.scheme)
        // The back arrow is taken as the toolbar's first ImageButton child, and first throws
        // NoSuchElementException if none exists.
        val toolbar = settings.requireView().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick(); idle()
        assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
    }
}
