/*
 * Opens a fresh ScanFeaturesActivity for every Feature value, taps the tile at that feature's
 * ordinal and reads the activity's result through its shadow, so the list order must follow the
 * enum order.
 */
package scanflow

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import features.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.features.ScanFeaturesActivity

/**
 * The scan feature picker: a tap on each tile (after the interstitial, which never fills here)
 * returns that tile's feature under "extrasFeature".
 */
@RunWith(RobolectricTestRunner::class)
class FeaturePickerTest {

    @Test
    fun eachTileReturnsItsFeature() {
        for (feature in Feature.values()) {
            val activity = Robolectric.buildActivity(ScanFeaturesActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recyclerViewFeature)
            // The list is given a size by hand so that it lays out and binds holders;
            // findViewHolderForAdapterPosition finds only bound ones.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            assertEquals(Feature.values().size, list.adapter!!.itemCount)
            list.findViewHolderForAdapterPosition(feature.ordinal)!!.itemView.performClick()
            idle { activity.isFinishing }
            val result = shadowOf(activity)
            assertEquals(Activity.RESULT_OK, result.resultCode)
            assertEquals(feature, result.resultIntent.getSerializableExtra("extrasFeature"))
        }
        // Pins WATERFALL's ordinal, which is the adapter position the loop tapped for it.
        assertTrue(Feature.WATERFALL.ordinal == 2)
    }
}
