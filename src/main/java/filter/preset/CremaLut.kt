/*
 * Recolors each frame through a GPUImage lookup filter, using a table bitmap decoded from the
 * crema lookup-map drawable when the instance is built.
 */
package filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter as LutOverlay
import timewarp.scan.video.timewarpscan.R

class CremaLut(
    context: Context
) : LutOverlay() {

    init {
        setBitmap(
            BitmapFactory.decodeResource(
                context.getResources(),
                R.drawable.lookup_map_crema
            )
        )
    }

}
