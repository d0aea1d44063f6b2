/*
 * Starts the app the way the launcher does and follows each intent an activity starts. launch
 * checks the intent's target class, builds the activity, idles the looper and optionally draws the
 * window to a PNG, while next pops the following intent from the activity's shadow. The first test
 * walks through splash, language, intro and MainActivity against a StubServer whose URL is passed
 * in a system property, then starts again to see language and intro finish at once. The second
 * test swaps Play's ReviewManagerFactory for a shadow that returns a counting FakeReviewManager
 * and checks when the splash asks for a review.
 */
package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import java.io.File
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import review.SplashConfigHolder
import stubs.media.MediaStoreProvider
import stubserver.StubServer
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.MainActivity
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity
import timewarp.scan.video.timewarpscan.ui.feature.splash.SplashActivity

/**
 * The app's start as Android runs it (the App, then the launcher) through the app's own navigation
 * to MainActivity's Home (content from the stub server), then the next start, which passes language and intro by. Each screen
 * reached is written to target/screens/ (`mvn -B test -Dtest=AppStartTest` is the start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * tearDown closes.
     */
    private val server = StubServer.start(File("stubs/server/data"), 0)

    @After
    fun tearDown() {
        server.close()
        System.clearProperty("server.root")
        // Resets the default locale to US for the tests that run afterwards.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun launcherLeadsToHomeAndTheNextStartSkipsLanguageAndIntro() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // Set before the first screen starts, so the server's base URL is in place for everything
        // launched after it; tearDown clears it.
        System.setProperty("server.root", server.baseUrl())
        val splash = launch(Intent(Intent.ACTION_MAIN).setClassName("timewarp.scan.video.timewarpscan",
            SplashActivity::class.java.name), SplashActivity::class.java, "1-splash")
        val language = launch(next(splash), SelectLanguageActivity::class.java, "2-language")
        language.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuDone, 0)
        val intro = launch(next(language), IntroActivity::class.java, "3-intro")
        // Three Next taps, each followed by a looper run, take the intro to the point where it
        // starts the next activity.
        repeat(3) { intro.binding.buttonNext.performClick(); idle() }
        // No screenshot is taken here: Home is saved only after the trending list has loaded.
        val main = launch(next(intro), MainActivity::class.java, null)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        assertEquals(2, home.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        // the trending page fills from the server off the main thread
        val clips = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 s, idling and sleeping 20 ms each turn, until the list adapter has
        // items; the assertion after it then expects exactly 4.
        while ((clips.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertEquals(4, clips.adapter!!.itemCount)
        save(main, "4-home")

        // the next start: the splash's language screen and the intro pass on by themselves
        val again = launch(next(launch(Intent(splash.intent), SplashActivity::class.java, null)), SelectLanguageActivity::class.java, null)
        // isFinishing shows that the screen finished itself at once instead of waiting for input.
        assertTrue(again.isFinishing)
        val introAgain = launch(next(again), IntroActivity::class.java, null)
        assertTrue(introAgain.isFinishing)
        assertEquals(MainActivity::class.java.name, next(introAgain).component!!.className)
    }

    @Test
    @Config(instrumentedPackages = ["com.google.android.play.core.review"], shadows = [PlayReview.Factory::class])
    fun splashAsksForTheReviewOnceItsThresholdsPassAndShowsIt() {
        val review = PlayReview(RuntimeEnvironment.getApplication()).also { PlayReview.manager = it }
        val config = SplashConfigHolder.config
        val launcher = Intent(Intent.ACTION_MAIN).setClassName("timewarp.scan.video.timewarpscan", SplashActivity::class.java.name)
        repeat(config.launchTimes) { launch(launcher, SplashActivity::class.java, null) }
        assertEquals(0, review.requests) // enough starts, but installed today
        val prefs = SplashConfigHolder.prefHelper.preferences
        // Moving install_date back by installDays days makes the install old enough, so one more
        // start then asks once and shows the review over that splash.
        prefs.edit().putLong("install_date", prefs.getLong("install_date", 0) - TimeUnit.DAYS.toMillis(config.installDays.toLong())).apply()
        val splash = launch(launcher, SplashActivity::class.java, null)
        assertEquals(1, review.requests)
        assertSame(splash, review.shownOver)
        // the next start (a new process: no request kept) within the remind interval doesn't ask
        SplashConfigHolder.reviewInfo = null
        launch(launcher, SplashActivity::class.java, null)
        assertEquals(1, review.requests)
    }

    /** Play's review service as its testing API fakes it, counting requests and keeping the activity a review shows over. */
    class PlayReview(context: Context) : FakeReviewManager(context) {
        var requests = 0
        var shownOver: Activity? = null
        /**
         * Counts every request, whatever its outcome.
         */
        override fun requestReviewFlow(): Task<ReviewInfo> = super.requestReviewFlow().also { requests++ }
        /**
         * Only a launch whose task succeeded records the activity, so shownOver stays null if the
         * flow failed.
         */
        override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> =
            super.launchReviewFlow(activity, info).also { if (it.isSuccessful) shownOver = activity }

        /** Hands the fake to the app's ReviewManagerFactory.create. */
        @Implements(ReviewManagerFactory::class)
        class Factory {
            companion object { @JvmStatic @Implementation fun create(context: Context): ReviewManager = manager }
        }

        /**
         * manager must be assigned before the first create call, because reading a lateinit var
         * that was never set throws UninitializedPropertyAccessException.
         */
        companion object { lateinit var manager: ReviewManager }
    }

    /**
     * idleFor advances the looper clock by 20 s, so delayed posts within that time run as well as
     * ready ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next one started.
     */
    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    private fun <T : Activity> launch(intent: Intent, type: Class<T>, screen: String?): T {
        // component!! fails on an intent without an explicit component, and the class check fails
        // if navigation went elsewhere.
        assertEquals(type.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        if (screen != null) save(activity, screen)
        return activity
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // createBitmap rejects a zero width or height, so a window that has not been measured yet
        // still gets a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
