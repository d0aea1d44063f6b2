/*
 * Builds a two-pass filter group in a secondary constructor: a lookup-table grade decoded from the
 * tokyo lookup map, then a DarkCornerOverlay, run in that order because filters execute as added.
 */
package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import overlay.DarkCornerOverlay
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LutOverlay
import timewarp.scan.video.timewarpscan.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class TokyoGroup : GPUImageFilterGroup {

    constructor(context: Context) : super(null) {

        val lutOverlay: GPUImageFilter = LutOverlay().apply {
            setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_tokyo))
        }

        val vignetteOverlay: GPUImageFilter = DarkCornerOverlay(context)

        addFilter(lutOverlay)
        addFilter(vignetteOverlay)

    }

    /**
     * Adds nothing beyond the group's own setup, which initializes each child filter; extra init
     * work would belong after this super call.
     */
    override fun onInit() {
        super.onInit()
    }

}
