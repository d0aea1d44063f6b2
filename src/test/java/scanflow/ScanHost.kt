/*
 * Builds the app's main navigation graph inside a bare host activity under Robolectric and lets
 * callers run the main looper until a condition holds. openGraph grants camera and audio
 * permission, starts the graph at a chosen destination and returns once that screen has a view;
 * current and find then read the shown fragment and its views.
 */
package scanflow

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dialog2.ScopedFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timewarp.scan.video.timewarpscan.R

/** A Hilt activity of the app's kind (ScopedFragment, as MainActivity) that hosts a screen or the main nav graph in tests. */
class ScanHostActivity : ScopedFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that everything the activity inflates
        // afterwards resolves the app's theme attributes.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** Runs the main looper until [until] holds (real time passes, for work off the main thread). */
fun idle(timeoutMs: Long = 15_000, until: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // Each turn runs every due main-looper task, checks until, then sleeps 10 ms so background
    // threads can post more work; after timeoutMs (15 s by default) it throws AssertionError.
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The main nav graph in a host activity, started at [startId]; the camera permission is held. */
fun openGraph(startId: Int, args: Bundle? = null): NavHostFragment {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val activity = Robolectric.buildActivity(ScanHostActivity::class.java).setup().get()
    val host = NavHostFragment()
    // commitNow attaches the host at once, so navController is usable on the next line.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    nav.setGraph(nav.navInflater.inflate(R.navigation.nav_main).apply { setStartDestination(startId) }, args)
    idle { current(host)?.view != null }
    return host
}

fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)
