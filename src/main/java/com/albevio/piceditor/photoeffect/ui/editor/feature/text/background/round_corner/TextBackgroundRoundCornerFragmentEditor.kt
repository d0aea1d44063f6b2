/*
 * Edits the corner rounding of the selected text sticker's background with one seek bar. The
 * selected-sticker observer copies roundCornerPercent into the bar. Each user change writes the
 * progress into the sticker's background state, invalidates the sticker and passes the value to
 * this screen's view model, and releasing the bar calls refresh. Views are cached by id until the
 * view is destroyed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.round_corner

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.ui.fragment.BaseEditorFragment
import app.sticker3.TextSticker
import textcorner.RoundCornerViewModel
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class TextBackgroundRoundCornerFragmentEditor :
    BaseEditorFragment<RoundCornerViewModel>(
        R.layout.fragment_feature_text_background_round_corner,
        RoundCornerViewModel::class.java
    ) {
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        val defaultCorner: Int = 0
    }

    override fun onViewReady() {
        activityViewModel.selectedSticker.observe(viewLifecycleOwner) {
            // Selections that are not text stickers leave the bar unchanged; the stored percent is
            // truncated, so 37.9 shows as 37.
            val sticker = it as? TextSticker ?: return@observe
            (findViewCached(R.id.skRoundCorner) as ISeekBar).progress =
                sticker.state.stateBackground.roundCornerPercent.toInt()
        }

        (findViewCached(R.id.skRoundCorner) as ISeekBar)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Changes not made by the user are ignored, so setting progress from the
                    // observer does not feed back into the sticker.
                    if (!fromUser) return
                    applyRadius(progress)
                    // The view model receives the value even when applyRadius found no text
                    // sticker.
                    viewModel.setRadius(progress)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    refresh()
                }
            })
    }

    /**
     * Does nothing unless a TextSticker is selected; the progress becomes the percent as a float,
     * so 50 gives 50f.
     */
    private fun applyRadius(progress: Int) {
        val sticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
        sticker.state.stateBackground.roundCornerPercent = progress.toFloat()
        activityViewModel.invalidateSticker()
    }

    override fun setupViews(savedInstanceState: Bundle?) = Unit


    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped here.
        clearCache()
    }

    private fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }
}
