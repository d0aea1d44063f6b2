/*
 * GPUImage overlay blend filter preset with the dark-corner drawable as its overlay, decoded from
 * resources each time an instance is built.
 */
package overlay

import android.content.Context
import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter as ImageOverlay
import timewarp.scan.video.timewarpscan.R

class DarkCornerOverlay(context: Context) : ImageOverlay() {
    init {
        setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.overlay_darkcorner))
    }
}
