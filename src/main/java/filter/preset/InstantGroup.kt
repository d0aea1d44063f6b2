package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import overlay.LutOverlay
import timewarp.scan.video.timewarpscan.R
import wp.j_2
import wp.o_2
import wp.v_2

/**
 * Group whose members are applied in the order they are added.
 */
class InstantGroup(context: Context) : j_2(null) {

    init {

        val lutOverlay: v_2 = LutOverlay().apply {
            n(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_instant))
        }

        val vignetteOverlay: v_2 = o_2().apply {
            n(BitmapFactory.decodeResource(context.getResources(), R.drawable.instant_darkcorner))
        }

        // The LUT goes first so that the corner overlay shades the graded image.
        n(lutOverlay)
        n(vignetteOverlay)

    }

}
