/*
 * Two seek bars, vertical and horizontal, edit a BackgroundPerspective held in the activity's
 * stickerState. Each user-made progress change is turned into an offset around the bar's midpoint
 * and written back into that state. When a drag ends, refresh() is called. onViewReady registers
 * the stickerState observer before the listeners are attached.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.perspective

import android.os.Bundle
import android.widget.SeekBar
import app.background2.BackgroundPerspective
import app.caltazo.BrushStateHolder
import app.caltazo.PerspectiveObserver
import app.ui.fragment.BaseEditorFragment
import app.widget.SimpleSeekBarListener
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R

class BackgroundPerspectiveFragment :
    BaseEditorFragment<BrushStateHolder>(
        R.layout.fragment_feature_background_perspective,
        BrushStateHolder::class.java
    ) {

    override val isBackgroundFilter = true

    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onViewReady() {
        activityViewModel.stickerState.observe(viewLifecycleOwner, PerspectiveObserver(this, 0))
        requireView().findViewById<ISeekBar>(R.id.skVertical)
            .setOnSeekBarChangeListener(SeekBarListener(true))
        requireView().findViewById<ISeekBar>(R.id.skHorizontal)
            .setOnSeekBarChangeListener(SeekBarListener(false))
    }

    fun applyPerspectiveProgress(vertical: Boolean, progress: Int) {
        // Without an existing state, a default BackgroundPerspective is the starting point.
        val state = activityViewModel.stickerState.value ?: BackgroundPerspective()
        // Offset is measured from the midpoint: progress 50 gives 0, 60 gives (60-50)*14 = 140, 0
        // gives -700.
        val offset = (progress - defaultProgress) * MAX
        if (vertical) {
            state.vertical = offset
        } else {
            state.horizontal = offset
        }
        // The changed state is assigned back so the update goes through stickerState, also when it
        // is the existing object.
        activityViewModel.stickerState.value = state
    }

    private inner class SeekBarListener(
        val isVertical: Boolean,
    ) : SimpleSeekBarListener() {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set from code does not write back into the state.
            if (fromUser) {
                applyPerspectiveProgress(isVertical, progress)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Runs once per finished drag rather than on each progress step.
            refresh()
        }
    }

    companion object {

        /**
         * Progress value that maps to zero offset.
         */
        private const val defaultProgress = 50

        /**
         * Offset units per progress step away from defaultProgress.
         */
        private const val MAX = 14f
    }
}
