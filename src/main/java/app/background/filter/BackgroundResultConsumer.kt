/*
 * Receives an unlock result on the layer screen and hides the lock badge of the matching tab or
 * tabs.
 */
package app.background.filter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer
import timewarp.scan.video.timewarpscan.R

/**
 * The layer screen's unlock result (kind 1, the only kind used): -1 means every layer group was
 * unlocked, so every tab loses its lock icon; any other value is the one unlocked tab's position
 * (as the frame screen's ResultConsumer kind 0 does for frames).
 */
class BackgroundResultConsumer(private val fragment: BackgroundLayerFragment, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        // Any other kind is ignored.
        if (kind != 1) return
        // requireView throws IllegalStateException when the fragment has no view, for example
        // after onDestroyView.
        val tabLayout = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The cast throws ClassCastException when the result is not an Int.
        val position = result as Int
        // Example: 2 gives the range 2..2 and hides only the third tab's lock; -1 gives 0 until
        // tabCount and hides them all.
        val tabs = if (position == -1) 0 until tabLayout.tabCount else position..position
        for (index in tabs) {
            // A missing tab, custom view or badge is skipped by the safe calls, so an out-of-range
            // position does nothing.
            tabLayout.getTabAt(index)?.customView
                ?.findViewById<AppCompatImageView>(R.id.imageLock)
                ?.visibility = View.GONE
        }
    }
}
