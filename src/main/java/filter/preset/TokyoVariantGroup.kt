package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import overlay.DarkCornerOverlay
import overlay.LutOverlay
import timewarp.scan.video.timewarpscan.R
import wp.j_2

class TokyoVariantGroup : j_2 {

    constructor(context: Context) : super(null) {

        // Same LUT and vignette as TokyoGroup, added in the same order.
        n(LutOverlay().apply {

            n(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_tokyo))

        })

        n(DarkCornerOverlay(context))

    }

}
