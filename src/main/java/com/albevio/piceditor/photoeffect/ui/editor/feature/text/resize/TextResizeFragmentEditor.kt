/*
 * Edits the selected text sticker's width, height, font size, line spacing and letter spacing
 * through five seek bars. setupViews sets the view model's maximum width and height from the
 * editor canvas. Each listener ignores changes that the user did not make, writes the new value
 * into the sticker, and calls syncSeekBarsWithText to copy all five sticker values back into the
 * view model. It then invalidates the sticker, and it calls refresh when the touch ends. Float
 * values are turned into integer progress with valueToProgress, and back with progressToValue,
 * using the same range for each property.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import kotlin.math.roundToInt
import seekbar.progressToValue
import seekbar.valueToProgress

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ISeekBar

import java.util.LinkedHashMap

import app.widget.SimpleSeekBarListener

import app.sticker3.TextSticker

import textresize.SeekBarModel

import app.ui.fragment.BaseEditorFragment

import app.editor.observers3.TextResizeObserver

import mh.TextStickerPainter

import timewarp.scan.video.timewarpscan.R

class TextResizeFragmentEditor : BaseEditorFragment<SeekBarModel>(
    R.layout.fragment_feature_text_resize,
    SeekBarModel::class.java
) {
    /**
     * Maps a view id to the view found for it; emptied by clearCache after the view is destroyed.
     */
    private var viewCache = LinkedHashMap<Int, View>()

    /**
     * The limits are set only when the host is an EditorActivity that returns a canvas size.
     */
    override fun setupViews(savedInstanceState: Bundle?) {

        (activity as? EditorActivity)?.getCanvasSize()?.let {
            with(viewModel) {
                maxWidth.setValue(it.width)
                maxHeight.setValue(it.height)
            }
        }

    }

    override fun onViewReady() {
        // Width and height share one listener class, and the flag passed to it picks the
        // dimension.
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, TextResizeObserver(this, 2))
        (findCachedView(R.id.skDashWidth) as ISeekBar).setOnSeekBarChangeListener(DimensionSeekListener(true))
        (findCachedView(R.id.skHeight) as ISeekBar).setOnSeekBarChangeListener(DimensionSeekListener(false))
        (findCachedView(R.id.skSize) as ISeekBar).setOnSeekBarChangeListener(FontSizeSeekListener())
        (findCachedView(R.id.skLineSpacing) as ISeekBar).setOnSeekBarChangeListener(LineSpacingSeekListener())
        (findCachedView(R.id.skLetterSpacing) as ISeekBar).setOnSeekBarChangeListener(LetterSpacingSeekListener())

    }


    override val isBackgroundFilter: Boolean get() {
        return true
    }


    /**
     * Returns without change when no TextSticker is selected. Width and height are copied as they
     * are, because DimensionSeekListener passes the raw progress to setSize.
     */
    fun syncSeekBarsWithText() {
        val textSticker = activityViewModel.selectedSticker.value as? TextSticker ?: return

        // Text values are mapped back onto the seek bars' progress range.
        with(viewModel) {
            width.setValue(textSticker.state.resizeWidth)
            height.setValue(textSticker.state.resizeHeight)
            // The text size is mapped from the MIN_TEXT_SIZE to MAX_TEXT_SIZE range onto an
            // integer progress value. The listeners map it back with progressToValue over the same range.
            textSize.setValue(
                ((textSticker.state.textSize).valueToProgress(TextStickerPainter.minTextSize, TextStickerPainter.maxTextSize)).roundToInt()
            )
            // Zero line spacing sits at the middle of the symmetric -200 to 200 range.
            lineSpacing.setValue(
                ((textSticker.state.lineSpacing).valueToProgress(-200f, 200f)).roundToInt()
            )
            // The letter-spacing range is not symmetric, so 0 sits 0.1 of 1.1, about 9 percent,
            // along the range, not at its middle.
            letterSpacing.setValue(
                ((textSticker.state.letterSpacing).valueToProgress(-0.1f, 1.0f)).roundToInt()
            )

        }
    }


    /**
     * Caches only non-null lookups. It returns null when there is no view or the id is absent, and
     * the as casts in onViewReady would then throw.
     */
    fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        if (cachedView == null) {
            view?.findViewById<View>(id)?.also { actual ->
                viewCache[id] = actual
                return actual
            }
        }
        return cachedView
    }


    override fun onDestroyView() {
        // The cache is cleared after super.onDestroyView, so views from the destroyed layout are
        // not returned later.
        super.onDestroyView()

        clearCache()

    }

    override fun clearCache() {

        viewCache.clear()

    }


    /**
     * The progress value is used directly as the sticker's width or height, with no range mapping.
     */
    inner class DimensionSeekListener(private val isWidth: Boolean) : SimpleSeekBarListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set from code is ignored, so only the user's drags change the sticker.
            if (!fromUser) return

            val textSticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
            if (isWidth) {
                textSticker.setSize(width = progress)
            } else {
                textSticker.setSize(height = progress)
            }

            // Reads every value back from the sticker, so all bars show what the sticker holds
            // after setSize.
            syncSeekBarsWithText()
            activityViewModel.invalidateSticker()
        }

        /**
         * Each listener calls refresh once, when the drag ends, instead of on every progress step.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            refresh()
        }
    }

    inner class FontSizeSeekListener : SimpleSeekBarListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            if (!fromUser) return

            val textSticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
            // Uses the same range as syncSeekBarsWithText, so a value round-trips apart from the
            // rounding to whole progress.
            textSticker.state.textSize = (
                progress.progressToValue(TextStickerPainter.minTextSize, TextStickerPainter.maxTextSize)
            )
            val painter = textSticker.textRenderer
            // The renderer's paint gets the new size before relayoutText runs, so paint and state
            // match when the text is laid out again.
            painter.paint.textSize = painter.textSticker.state.textSize
            textSticker.relayoutText()

            syncSeekBarsWithText()
            activityViewModel.invalidateSticker()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            refresh()
        }
    }

    inner class LineSpacingSeekListener : SimpleSeekBarListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return


            val textSticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
            // Unlike font size and letter spacing, line spacing is written only to the sticker
            // state, not to the paint.
            textSticker.state.lineSpacing = progress.progressToValue(-200f, 200f)
            textSticker.relayoutText()

            syncSeekBarsWithText()
            activityViewModel.invalidateSticker()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            refresh()
        }
    }

    inner class LetterSpacingSeekListener : SimpleSeekBarListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return


            val textSticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
            textSticker.state.letterSpacing = progress.progressToValue(-0.1f, 1.0f)
            val painter = textSticker.textRenderer
            // The letter spacing is copied into the paint before the text is laid out again, as is
            // done for font size.
            painter.paint.letterSpacing = painter.textSticker.state.letterSpacing
            textSticker.relayoutText()

            syncSeekBarsWithText()
            activityViewModel.invalidateSticker()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            refresh()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
