/*
 * Builds a two-pass filter group: a lookup-table grade decoded from the pro lookup map, followed
 * by a DarkCornerOverlay built from the same context. The order of addFilter calls fixes the pass
 * order, so the overlay receives the graded output.
 */
package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import overlay.DarkCornerOverlay
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LutOverlay
import timewarp.scan.video.timewarpscan.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class ProGroup(context: Context) : GPUImageFilterGroup(null) {

    init {

        val lutOverlay: GPUImageFilter = LutOverlay().apply {
            setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_pro))
        }

        val vignetteOverlay = DarkCornerOverlay(context)

        addFilter(lutOverlay)
        addFilter(vignetteOverlay)

    }

}
