/*
 * Chains two GPUImage passes into one filter: a lookup-table grade decoded from the caprice lookup
 * map, then an overlay blend with the caprice dark-corner bitmap. Both bitmaps are decoded during
 * construction.
 */
package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LutOverlay
import timewarp.scan.video.timewarpscan.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class CapriceGroup(context: Context) : GPUImageFilterGroup(null) {

    init {

        val lutOverlay: GPUImageFilter = LutOverlay().apply {

            setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_map_caprice))

        }

        val vignetteOverlay: GPUImageFilter = GPUImageOverlayBlendFilter().apply {

            setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.caprice_darkcorner))

        }

        // A filter group runs its filters in the order they are added, so the dark corners are
        // blended over the graded image instead of being recolored by the table.
        addFilter(lutOverlay)
        addFilter(vignetteOverlay)

    }

}
