/*
 * Toggles the thumbnail image over a TrendingPlayFragment's video in response to player events.
 * The image is hidden while playback runs and shown again when playback stops or fails.
 */
package app.trending.play

import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.internal.gone as hide
import com.google.gson.internal.visible as show
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import timewarp.scan.video.timewarpscan.R

class PlayerEventListener(private val owner: TrendingPlayFragment) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying)
            owner.requireView().findViewById<AppCompatImageView>(R.id.imageVideo).apply {
                hide(false)
            }
        else
            owner.requireView().findViewById<AppCompatImageView>(R.id.imageVideo).apply {
                show(false)
            }
    }

    /**
     * Any playback error shows the image again, so the still picture covers a video that cannot
     * play.
     */
    override fun onPlayerError(error: PlaybackException) {
        owner.requireView().findViewById<AppCompatImageView>(R.id.imageVideo).apply {
            show(false)
        }
    }

}
