/*
 * Two click listeners that act on the waterfall screen through the fragment they hold.
 */
package modes

import android.view.View
import android.widget.LinearLayout
import model.MediaType
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The photo button: makes the next capture a photo.
 */
class ChangePhotoClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.scanViewModel.mediaType = MediaType.PHOTO
        // The media type is set first, so both the reset and the button refresh run against PHOTO.
        fragment.scanViewModel.reset()
        fragment.updateCaptureButtons()
    }
}

/**
 * The resolution button: shows or hides the resolution list.
 */
class ResolutionClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    /**
     * Flips the list: it is shown when the cached llResolution layout is not VISIBLE (GONE or
     * INVISIBLE), and hidden otherwise. The second argument is always false here.
     */
    override fun onClick(view: View) = fragment.setResolutionVisible(
        fragment.findViewCached<LinearLayout>(R.id.llResolution).visibility != View.VISIBLE, false
    )
}
