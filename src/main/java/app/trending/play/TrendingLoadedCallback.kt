/*
 * Fills the detail screen once the trending data has loaded. It installs a pager adapter over the
 * items, jumps to the stored position without animation, and manages a one-time tip. The tip flag
 * in shared preferences is read and then cleared on every call, so only the first load ever shows
 * the tip. TipVisibilityAction hides the tip again after a delay that runs in the view model's
 * scope.
 */
package app.trending.play

import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.internal.gone as hide
import com.google.gson.internal.visible as show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.TrendingItem
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment

class TrendingLoadedCallback(private val fragment: DetailTrendingFragment) :
    (Pair<Int, List<TrendingItem>>) -> Unit {
    override fun invoke(result: Pair<Int, List<TrendingItem>>) {
        val (position, trendingItems) = result

        fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            adapter = TrendingPagerAdapter(fragment, trendingItems)
        }

        // Out-of-range positions are ignored. For example, with 2 items, a position of 2 or -1
        // leaves the pager on its first page.
        if (position != -1 && position >= 0 && position < trendingItems.size) {
            fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
                setCurrentItem(position, false)
            }
        }

        // The tip is shown only the first time
        val viewModel = fragment.viewModel
        val showTip = viewModel.sharePref.getBoolean("pref_show_tip_trending", true)
        // The flag is cleared before the tip is shown, so a later load skips the tip even if this
        // screen closes early.
        viewModel.sharePref.putBoolean("pref_show_tip_trending", false)

        if (!showTip) {
            fragment.requireView().findViewById<LinearLayout>(R.id.llTip).apply {
                hide(false)
            }
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.llTip).apply {
                show(true)
            }

            // Hide the tip again after five seconds
            val hideTip = TipVisibilityAction(fragment)
            fragment.viewModel.viewModelScope.launch {
                delay(5000L)
                // The delayed job runs in the view model scope, which can outlast the view. This
                // check keeps requireView in TipVisibilityAction from throwing when the view is
                // gone.
                if (fragment.view != null) hideTip()
            }
        }
    }
}
