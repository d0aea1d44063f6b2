/*
 * Edits the vertical and horizontal padding of the selected text sticker's background with two
 * seek bars. An observer on the activity's selected sticker copies the stored paddings into the
 * bars. SeekBarListener handles user drags: it reads both bars, clamps them and writes them into
 * the sticker's background state, then re-lays out and invalidates the sticker. Looked-up views
 * are cached by id until the view is destroyed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.padding

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import binding.AppContextHolder
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.ui.fragment.BaseEditorFragment
import app.sticker3.TextSticker
import app.decorator.state.ValuePairViewModel
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class TextBackgroundPaddingFragmentEditor :
    BaseEditorFragment<ValuePairViewModel>(
        R.layout.fragment_feature_text_background_padding,
        ValuePairViewModel::class.java
    ) {
    /**
     * Views by resource id, filled on demand by findViewCached and emptied in onDestroyView so a
     * recreated view never gets old views back.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {
        // padding tối đa 80dp
        val defaultPaddingPx: Float =
            AppContextHolder.context.resources.displayMetrics.run {
                // 80dp is converted with the display's density and truncated to whole pixels; for
                // example, density 2.625 gives 210f. It is computed once, on first use of the
                // companion, so AppContextHolder.context must already be set.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80.0f,
                    this
                )
            }.toInt().toFloat()
    }

    override val isBackgroundFilter = true

    override fun onViewReady() {
        activityViewModel.selectedSticker.observe(viewLifecycleOwner) {
            val sticker = it as? TextSticker ?: return@observe
            // The float paddings are truncated to whole progress steps; for example, 12.7 shows as
            // 12.
            val style = sticker.state.stateBackground
            (findViewCached(R.id.skVertical) as ISeekBar).progress = style.verticalPadding.toInt()
            (findViewCached(R.id.skHorizontal) as ISeekBar).progress = style.horizontalPadding.toInt()
        }
        (findViewCached(R.id.skVertical) as ISeekBar).setOnSeekBarChangeListener(
            SeekBarListener()
        )
        (findViewCached(R.id.skHorizontal) as ISeekBar).setOnSeekBarChangeListener(
            SeekBarListener()
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) = Unit

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Returns the cached view or looks it up in the current view. A missing view or id yields
     * null, which is not cached, so the next call tries again.
     */
    fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    inner class SeekBarListener : SimpleSeekBarListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags update the sticker; progress set by the observer stops here.
            if (!fromUser) return
            val sticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
            // Both bars are read, not just the one that moved, so one listener class serves both
            // and each change rewrites both paddings together.
            val verticalProgress = ((findViewCached(R.id.skVertical) as ISeekBar).progress).toFloat()
            // Progress is used as pixels and capped to 0..defaultPaddingPx; for example, progress
            // 300 with a 210f cap gives 210f.
            val verticalPadding =
                (verticalProgress).coerceIn(0f, defaultPaddingPx)

            val horizontalProgress =
                ((findViewCached(R.id.skHorizontal) as ISeekBar).progress).toFloat()
            val horizontalPadding =
                (horizontalProgress).coerceIn(0f, defaultPaddingPx)

            val style = sticker.state.stateBackground
            style.verticalPadding = verticalPadding
            style.horizontalPadding = horizontalPadding

            sticker.updateLayout(true)

            activityViewModel.invalidateSticker()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            refresh()
        }
    }
}
