/*
 * Seek bar listener that maps the line-speed slider onto the view model's lineSpeed and shows that
 * value in seconds. Only user drags change the model, but every progress change, including
 * programmatic ones, refreshes the label from the model.
 */
package app.waterfall.listeners

import android.widget.SeekBar
import android.widget.TextView
import kotlin.math.roundToInt
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class LineSpeedSeekBarListener(
    private val waterfall: WaterfallFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is mapped linearly, at 150 per step, from 5000 upward: progress 40 gives
            // 5000 + 40 * 15000 / 100 = 11000, and progress 100 gives 20000.
            waterfall.scanViewModel.lineSpeed = (
                5000f + (progress * 15000f / 100f)
            )
        }

        // The label shows lineSpeed / 1000 rounded: 11000 gives 11, and 12500 gives 13.
        waterfall.requireView()
            .findViewById<TextView>(R.id.tvLineSpeedValue)
            .text = waterfall.getString(
                R.string.format_timer,
                (waterfall.scanViewModel.lineSpeed / 1000).roundToInt()
            )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
