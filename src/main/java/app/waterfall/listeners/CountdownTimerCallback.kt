/*
 * Updates the countdown label on each timer tick and, on the final tick, handles the timer views
 * and starts capture on the fragment. It works as a (Long, Boolean) callback: the driver of the
 * countdown passes a millisecond value and a finished flag on every call.
 */
package app.waterfall.listeners

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.gson.internal.d
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class CountdownTimerCallback(
    private val waterfall: WaterfallFragment,
    private val deadline: Long
) : (Long, Boolean) -> Unit {
    override fun invoke(millisUntilFinished: Long, isFinished: Boolean) {
        // Ticks that arrive after the fragment is detached are ignored.
        if (!waterfall.isDetached) {
            // Integer division truncates the result: with a deadline of 10000 and a passed value
            // of 3500, this gives 6500 / 1000 = 6.
            val secondsLeft = (deadline - millisUntilFinished) / 1000

            waterfall.requireView()
                .findViewById<TextView>(R.id.tvTimer)
                .text = waterfall.getString(
                    R.string.format_timer,
                    secondsLeft
                )
            // On the finished tick, startCapture runs only after both timer views are handled
            // within the same call.
            if (isFinished) {
                waterfall.requireView()
                    .findViewById<TextView>(R.id.tvTimer).d(false)
                waterfall.requireView()
                    .findViewById<CardView>(R.id.cardTimer).also {
                        it.clearAnimation()
                        it.d(false)
                    }
                waterfall.startCapture()
            }
        }
    }
}
