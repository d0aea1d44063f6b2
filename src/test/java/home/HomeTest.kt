/*
 * Drives the home screen of a fully set-up MainActivity under Robolectric with a paused main
 * looper, so every click, back press or view-model change is followed by idle() before the
 * asserts. start() registers the media stub, builds the activity and takes the HomeFragment out of
 * the navigation host; each test then works on that fragment's views and child fragments. The
 * view-model test reaches HomeFragment only through the activity-scoped HomeViewModel. The last
 * two tests follow the camera button and the ad-loaded flag to the activities they start.
 */
package home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import features.Feature
import timewarp.scan.video.timewarpscan.ui.feature.scan.features.ScanFeaturesActivity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.media.MediaStoreProvider
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.MainActivity
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel
import timewarp.scan.video.timewarpscan.ui.feature.trending.TrendingFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Home from MainActivity's start: both pages, the tab buttons switching them with the highlight,
 * back as BackPressLambda says (off page 0 it shows Trending, on page 0 it finishes), the bottom bar
 * following the gallery's action mode and the save screen's OpenFolder event.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Runs every task queued on the main looper; clicks post their work there, so without it the
     * pager and selection asserts would see the old state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): Pair<MainActivity, HomeFragment> {
        // Registers the media stub under the MediaStore authority before the activity exists, so
        // the gallery page's queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment
        // The navigation host marks its current destination as the primary navigation fragment,
        // which at start is the home destination.
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        return activity to home
    }

    @Test
    fun homeShowsBothPagesAndTabsSwitchThem() {
        val (activity, home) = start()
        val pager = home.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Two pages: index 0 is Trending and index 1 the folder gallery, as the tab asserts below
        // show.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        assertTrue(home.childFragmentManager.fragments.any { it is TrendingFragment })
        val trending = home.requireView().findViewById<View>(R.id.buttonTrending)
        val gallery = home.requireView().findViewById<View>(R.id.buttonGallery)
        assertTrue(trending.isSelected)

        gallery.performClick(); idle()
        assertEquals(1, pager.currentItem)
        assertTrue(gallery.isSelected); assertFalse(trending.isSelected)
        // ViewPager2 keeps pages that are not shown below resumed, so this checks that the gallery
        // page really came on screen.
        assertTrue(home.childFragmentManager.fragments.any { it is FolderFragment && it.isResumed })

        trending.performClick(); idle()
        assertEquals(0, pager.currentItem)
        assertTrue(trending.isSelected); assertFalse(gallery.isSelected)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun backOnMyScansShowsTrendingAndBackThereFinishes() {
        val (activity, home) = start()
        val pager = home.requireView().findViewById<ViewPager2>(R.id.viewPager)
        home.requireView().findViewById<View>(R.id.buttonGallery).performClick(); idle()
        // The first back is taken by the home screen's callback, which moves the pager to page 0
        // instead of leaving.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(0, pager.currentItem)
        assertFalse(activity.isFinishing)

        // On page 0 back is not consumed, so the activity finishes.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bottomBarAndOpenFolderFollowTheViewModel() {
        val (activity, home) = start()
        // The activity-scoped instance; the bar and pager react only because HomeFragment observes
        // this same object.
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        val bar = home.requireView().findViewById<View>(R.id.bottomBar)
        model.isBottomBarVisible.value = false; idle()
        assertEquals(View.GONE, bar.visibility)
        model.isBottomBarVisible.value = true; idle()
        assertEquals(View.VISIBLE, bar.visibility)

        // trySend queues the event without suspending; OpenFolder switches the pager to the
        // gallery page.
        model.events.trySend(HomeViewModel.OpenFolder()); idle()
        assertEquals(1, home.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun cameraAsksForTheScanPermissionsOnceTheAdIsPassed() {
        val (activity, home) = start()
        home.requireView().findViewById<View>(R.id.buttonCamera).apply { assertEquals("Camera", contentDescription) }.performClick(); idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity", next?.component?.className)
    }

    @Test
    fun thePickedFeatureOpensItsScanScreen() {
        val (activity, home) = start()
        // Setting the ad flag is what launches the feature picker for a result.
        home.viewModel.adLoadedState.value = true; idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanFeaturesActivity::class.java.name, picker.intent.component!!.className)
        // Returning WATERFALL with RESULT_OK makes home navigate to the waterfall scan
        // destination.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("extrasFeature", Feature.WATERFALL)); idle()
        assertEquals(R.id.waterfallFragment, NavHostFragment.findNavController(home).currentDestination!!.id)
    }
}

