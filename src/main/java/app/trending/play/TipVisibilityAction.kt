/*
 * Hides the tip panel of a DetailTrendingFragment when invoked. TrendingLoadedCallback runs it
 * five seconds after showing the tip.
 */
package app.trending.play

import android.widget.LinearLayout
import com.google.gson.internal.gone as hide
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment

class TipVisibilityAction(private val fragment: DetailTrendingFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<LinearLayout>(R.id.llTip).apply {
            hide(true)
        }
    }
}
