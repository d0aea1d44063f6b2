/*
 * Callback that writes the passed duration, formatted by formatDuration, into tvDuration. It
 * ignores the finished flag, so the last call updates the label like any other.
 */
package app.waterfall.listeners

import android.widget.TextView
import timeformat.formatDuration
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class DurationUpdater(
    private val waterfall: WaterfallFragment
) : (Long, Boolean) -> Unit {
    override fun invoke(duration: Long, isFinished: Boolean) {
        waterfall.requireView().findViewById<TextView>(
            R.id.tvDuration
        ).text = formatDuration(duration)
    }
}
