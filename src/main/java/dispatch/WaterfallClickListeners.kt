package dispatch

import android.view.View
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * A countdown choice ([seconds] before the capture starts); it closes the timer panel.
 */
class Timer10ClickListener(private val fragment: WaterfallFragment, private val seconds: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.scanViewModel.timer = seconds
        fragment.findViewCached<View>(R.id.buttonTimer).isActivated = seconds > 0
        fragment.showMoreOption()
    }
}
