package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import overlay.DarkCornerOverlay
import overlay.LutOverlay
import timewarp.scan.video.timewarpscan.R
import wp.j_2
import wp.v_2

class TokyoGroup : j_2 {

    constructor(context: Context) : super(null) {

        val lutOverlay: v_2 = LutOverlay().apply {
            n(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_tokyo))
        }

        val vignetteOverlay: v_2 = DarkCornerOverlay(context)

        // The LUT goes before the vignette, so the corner darkening lands on the graded image.
        n(lutOverlay)
        n(vignetteOverlay)

    }

    /**
     * Only delegates to the parent, so it adds no behaviour of its own.
     */
    override fun g() {
        super.g()
    }

}
