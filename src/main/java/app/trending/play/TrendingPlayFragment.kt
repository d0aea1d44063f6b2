/*
 * Shows one trending clip as a pager page, with its name, its credit and a muted video drawn on a
 * TextureView. The player holder is built lazily on first use and given a PlayerEventListener that
 * swaps the thumbnail image. The player is released when the view is destroyed. On pause, the
 * player rewinds the current window to its default position; on resume, it restarts without going
 * back to start and prepares again if needed.
 */
package app.trending.play

import android.net.Uri
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.dialog2.BaseFragment
import detail.VideoPlayerHolder
import model.TrendingItem
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel

class TrendingPlayFragment : BaseFragment(R.layout.fragment_trending_play) {

    private val viewModel: DetailTrendingViewModel by viewModels()
    /**
     * Created on first access, which calls requireContext, so it must not be touched before the
     * fragment is attached.
     */
    private val playerHolder: VideoPlayerHolder by lazy {
        VideoPlayerHolder(requireContext(), true).apply {
            addListener(PlayerEventListener(this@TrendingPlayFragment))
            // The clips play without sound.
            getPlayer().volume = 0f
        }
    }

    /**
     * getInstance sets this on a new instance. If it is null, onViewCreated sets no texts and
     * loads no video.
     */
    var trending: TrendingItem? = null

    fun getPlayer(): VideoPlayerHolder = playerHolder

    override fun onDestroyView() {
        super.onDestroyView()

        try {
            // Any exception from release is printed and swallowed, so the view teardown still
            // completes.
            playerHolder.getPlayer().release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        getPlayer().pause()

        // Seeking back here means the next resume, which does not go back to start itself, plays
        // the clip from its default position.
        getPlayer().getPlayer().let { player ->
            player.seekToDefaultPosition(player.currentWindowIndex)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getPlayer().restart(goBackToStart = false, prepareIfNeeded = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FrameLayout>(R.id.playerViewContainer).apply {
            setOnClickListener(PlayerClickListener(this@TrendingPlayFragment))
        }

        trending?.let { trending1: TrendingItem ->
            requireView().findViewById<TextView>(R.id.tvName).apply {
                text = getString(R.string.format_trending_name, trending1.name.orEmpty())
            }
            requireView().findViewById<TextView>(R.id.tvCredit).apply {
                text = trending1.credit
            }

            getPlayer().also { player ->
                // Attach player view to TextureView
                val textureView: TextureView = requireView().findViewById(R.id.textureVideo)
                player.attachTextureView(textureView)

                // Without a video URL the method returns after setting the texts, leaving the
                // player attached with nothing loaded.
                val location =
                    trending1.videoUrl ?: return
                val videoUri = Uri.parse(location)
                player.load(videoUri, false, 2)
            }
        }
    }

    companion object {
        /**
         * Creates the page fragment for one item by setting trending on a fresh instance before
         * the pager adds it.
         */
        fun getInstance(trending1: TrendingItem): TrendingPlayFragment {
            return TrendingPlayFragment().apply {
                trending = trending1
            }
        }
    }
}
