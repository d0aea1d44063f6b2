/*
 * Toggles the trending clip's player on each tap, deciding by playWhenReady.
 */
package app.trending.play

import android.view.View

/**
 * A tap on a trending clip pauses it while it plays and plays it again while it is paused.
 */
class PlayerClickListener(private val fragment: TrendingPlayFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val holder = fragment.getPlayer()
        // playWhenReady true means playback is wanted, so the tap pauses; false resumes through
        // restart.
        if (holder.getPlayer().playWhenReady) holder.pause() else holder.restart(false, true)
    }
}
