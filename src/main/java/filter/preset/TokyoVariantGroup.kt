/*
 * Builds the same chain as the Tokyo group, written inline: a lookup grade from the tokyo lookup
 * map, then a DarkCornerOverlay, applied in that order. It keeps GPUImageFilterGroup's default
 * onInit.
 */
package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import overlay.DarkCornerOverlay
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LutOverlay
import timewarp.scan.video.timewarpscan.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

class TokyoVariantGroup : GPUImageFilterGroup {

    constructor(context: Context) : super(null) {

        addFilter(LutOverlay().apply {

            setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_tokyo))

        })

        addFilter(DarkCornerOverlay(context))

    }

}
