package switches

import android.view.View
import model.MediaType
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The video button: makes the next capture a video.
 */
class ChangeVideoClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.scanViewModel.mediaType = MediaType.VIDEO
        fragment.scanViewModel.reset()
        fragment.updateCaptureButtons()
    }
}
