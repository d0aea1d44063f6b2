package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import overlay.DarkCornerOverlay
import overlay.LutOverlay
import timewarp.scan.video.timewarpscan.R
import wp.j_2
import wp.v_2

class ProGroup(context: Context) : j_2(null) {

    init {

        val lutOverlay: v_2 = LutOverlay().apply {
            n(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_pro))
        }

        // This vignette takes the Context itself instead of a bitmap decoded here.
        val vignetteOverlay = DarkCornerOverlay(context)

        // The LUT goes first, then the vignette.
        n(lutOverlay)
        n(vignetteOverlay)

    }

}
