/*
 * Passes the fragment's image views to b_2 when playback state changes: both views with false when
 * playing starts, and only imageVideo through i when it stops.
 */
package timewarp.scan.video.timewarpscan.ui.feature.folder.detail

import com.google.android.exoplayer2.Player
import com.google.gson.internal.b_2
import kotlinx.android.synthetic.main.fragment_item_detail.*

class PlayerListener(private val fragment: ItemDetailFragment) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            b_2.d(fragment.imagePreview, false)
            b_2.d(fragment.imageVideo, false)
        } else {
            b_2.i(fragment.imageVideo, false)
        }
    }
}
