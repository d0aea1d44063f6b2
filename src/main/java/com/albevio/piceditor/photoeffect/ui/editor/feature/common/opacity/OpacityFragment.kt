/*
 * Edits the selected sticker's opacity from one bar. With ChoiceOn and a text sticker, the value
 * goes to the text background's opacity and is also set as the alpha of the outline painter's fill
 * and stroke paints. Every other case sets the sticker's own alpha. When the selection changes,
 * the bar and maxText show the current value. Each drag step applies the value and redraws, and
 * the end of a drag calls refresh. The public wrappers lower down give the layout binding the same
 * operations.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.annotation.IdRes
import app.fonts.choice.ParcelableChoice
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.ui.fragment.BaseEditorFragment
import opacity.OpacityModel
import app.sticker3.TextSticker
import app.sticker.alpha
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class OpacityFragment : BaseEditorFragment<OpacityModel>(
    R.layout.fragment_feature_opacity, OpacityModel::class.java
) {
    companion object {
        /**
         * Uses the same "extrasTransitionData" key that setupViews reads. A fragment created
         * without it falls back to ChoiceOff.
         */
        fun createArguments(data: ParcelableChoice) = Bundle().apply {
            putParcelable("extrasTransitionData", data)
        }
    }

    private val viewCache = mutableMapOf<Int, View?>()
    var transitionData: ParcelableChoice = ParcelableChoice.ChoiceOff
    override fun setupViews(savedInstanceState: Bundle?) {
        transitionData =
            arguments?.getParcelable<ParcelableChoice>("extrasTransitionData") ?: ParcelableChoice.ChoiceOff
    }

    override fun onViewReady() {
        // A null selection leaves the bar and text as they were.
        activityViewModel.selectedSticker.observe(viewLifecycleOwner) { sticker ->
            if (sticker != null) {
                // The source of the value matches the target applyOpacity writes to, so the bar
                // shows what a drag would change.
                val currentOpacity =
                    if (transitionData is ParcelableChoice.ChoiceOn && sticker is TextSticker) {
                        sticker.state.stateBackground.opacity
                    } else {
                        sticker.alpha
                    }
                // This programmatic set is ignored by the listener's fromUser guard, so showing a
                // value never writes it back.
                findViewCached<ISeekBar>(R.id.skOpacity).progress = currentOpacity
                viewModel.maxText.value = currentOpacity.toString()
            }
        }
        findViewCached<ISeekBar>(R.id.skOpacity).setOnSeekBarChangeListener(object :
            SimpleSeekBarListener() {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Each step applies the opacity and updates the text. Recording is left to
                // onStopTrackingTouch.
                if (fromUser) {
                    applyOpacity(progress)
                    viewModel.maxText.value = progress.toString()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                refresh()
            }
        })
    }

    fun applyOpacity(value: Int) {
        // With no selection, nothing is applied or redrawn.
        val sticker = activityViewModel.selectedSticker.value ?: return
        when (transitionData) {
            is ParcelableChoice.ChoiceOn -> {
                if (sticker is TextSticker) {
                    // Only the background opacity is stored. The painter's paints are then given
                    // the same value, so the fill and stroke change together.
                    sticker.state.stateBackground.opacity = value
                    val painter = sticker.outlinePainter
                    val opacity = painter.textSticker.state.stateBackground.opacity
                    painter.fillPaint.setAlpha(opacity)
                    painter.strokePaint.setAlpha(opacity)
                } else {
                    // A non-text sticker has no background state, so its whole alpha changes
                    // instead.
                    sticker.alpha = value
                }
            }
            else -> sticker.alpha = value
        }
        // The redraw runs on every path that applied a value.
        activityViewModel.invalidateSticker()
    }

    /** The layout's model (OpacityBinding2 reads it). */
    fun getModel(): OpacityModel = viewModel

    /** The view with [id] (OpacityBinding2's lookup). */
    fun findView(@IdRes id: Int): View = findViewCached(id)

    /** The binding's name for [applyOpacity]. */
    fun setOpacity(value: Int) = applyOpacity(value)

    /** Records the opacity change (as the end of a drag does). */
    fun apply() = refresh()

    // Looks a view up once and keeps it until the view hierarchy is destroyed
    private inline fun <reified T : View> findViewCached(@IdRes id: Int): T {
        // Missing views are not stored, so the lookup is tried again until the view exists.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) viewCache[id] = cached
        }
        return cached as T
    }

    override fun clearCache() = viewCache.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied after the superclass has torn down the view, so later lookups
        // search the new hierarchy.
        clearCache()
    }
}
