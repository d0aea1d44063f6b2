/*
 * Opens WaterfallFragment through the nav graph and taps its controls, checking each one against
 * the fragment's scanViewModel, its recorder or the text it shows. The second test writes a
 * preference before the screen opens and waits for a sheet fragment to be added as a child.
 */
package scanflow

import android.util.Size
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.waterfall.listeners.LineSpeedSeekBarListener
import direction.Orientation
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The waterfall screen's settings: resolution list, line speed, kind and direction reach the
 * scan's model and camera.
 */
@RunWith(RobolectricTestRunner::class)
class WaterfallControlsTest {

    @Test
    fun settingsReachTheScan() {
        val fragment = current(openGraph(R.id.waterfallFragment)) as WaterfallFragment
        val model = fragment.scanViewModel
        assertEquals(Orientation.VERTICAL, model.scanDirection)
        assertTrue(fragment.find<View>(R.id.tvVertical).isSelected)

        // resolution: the list opens, a tap on 1080 applies it to the camera and closes the list
        fragment.find<View>(R.id.buttonResolution).performClick()
        assertEquals(View.VISIBLE, fragment.find<View>(R.id.llResolution).visibility)
        val list = fragment.find<RecyclerView>(R.id.recyclerViewResolution)
        // The list is measured and laid out by hand so RecyclerView binds its rows; without this,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 200)
        // Row 2 is the 1080 entry, which sets resolution 1080 and a 1080×1920 target output size
        // on the recorder.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(1080, model.resolution)
        assertEquals(Size(1080, 1920), fragment.recorder!!.targetOutputSize)
        assertEquals(View.GONE, fragment.find<View>(R.id.llResolution).visibility)

        // line speed: the slider maps 0..100 onto 5..20 s and shows the seconds
        fragment.find<View>(R.id.buttonLineSpeed).performClick()
        // The listener is called directly with progress 50: 5 s plus 50% of the 15 s span gives
        // 12500 ms, shown rounded to "13s".
        LineSpeedSeekBarListener(fragment).onProgressChanged(fragment.find<SeekBar>(R.id.skLineSpeed), 50, true)
        assertEquals(12500f, model.lineSpeed)
        assertEquals("13s", fragment.find<TextView>(R.id.tvLineSpeedValue).text.toString())

        // kind
        fragment.find<View>(R.id.buttonChangeVideo).performClick()
        assertEquals(MediaType.VIDEO, model.mediaType)
        assertEquals(fragment.getString(R.string.video), fragment.find<TextView>(R.id.buttonSelectedType).text.toString())
        fragment.find<View>(R.id.buttonChangePhoto).performClick()
        assertEquals(MediaType.PHOTO, model.mediaType)
    }

    @Test
    fun theTrendingSuggestionShowsWhenHomeAskedForIt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The flag is stored in the AppSharePref preferences before the graph opens, so the screen
        // reads it when it starts.
        storage.SharePref(app, "AppSharePref").putBoolean("pref_show_suggestion_trending", true)
        val fragment = current(openGraph(R.id.waterfallFragment)) as WaterfallFragment
        // This wait is the test's only check: idle throws AssertionError if no SheetEntryPoint
        // child fragment appears within 15 s.
        idle { fragment.childFragmentManager.fragments.any { it is app.ui.SheetEntryPoint } }
    }
}
