package timewarp.scan.video.timewarpscan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleManager
import java.util.Locale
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
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel
import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageActivity
import timewarp.scan.video.timewarpscan.ui.feature.language.SelectLanguageViewModel

/**
 * The language screen the splash hands on to, under the App and its graph: the chosen language
 * is applied and kept, the intro follows, and the next start passes the language screen by.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @After
    fun resetLocale() = Locale.setDefault(Locale.US)

    @Test
    fun chosenLanguageIsAppliedKeptAndSkippedOnNextStart() {
        val language = launch(SelectLanguageActivity::class.java)
        val toIntro = chooseLanguage(language, 1)
        assertEquals("es", Locale.getDefault().language)
        assertEquals("es", language.resources.configuration.locales[0].language)
        val intro = launch(IntroActivity::class.java, toIntro)
        assertEquals(3, intro.binding.pager.adapter!!.itemCount)

        // the next start: the App applies the kept language again, the language screen passes on
        Locale.setDefault(Locale.US)
        LocaleManager.init(RuntimeEnvironment.getApplication())
        assertEquals("es", Locale.getDefault().language)
        val again = launch(SelectLanguageActivity::class.java)
        assertTrue(again.isFinishing)
        next(again, IntroActivity::class.java)
    }

    @Test
    fun screensShareTheGraphsSettingsStore() {
        val language = launch(SelectLanguageActivity::class.java)
        val home = ViewModelProvider(language)[HomeViewModel::class.java]
        assertSame(language.settings.store, home.sharePref)
        assertSame(language.settings, ViewModelProvider(language)[SelectLanguageViewModel::class.java])
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun next(from: Activity, expected: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    /** Taps the language with [id] in the list, then the toolbar's done item. */
    private fun chooseLanguage(language: SelectLanguageActivity, id: Int): Intent {
        val list = language.findViewById<RecyclerView>(R.id.rvLanguage)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(id)!!.itemView.performClick()
        assertTrue(language.languageAdapter!!.isSelected(id))
        language.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuDone, 0)
        return next(language, IntroActivity::class.java)
    }
}
