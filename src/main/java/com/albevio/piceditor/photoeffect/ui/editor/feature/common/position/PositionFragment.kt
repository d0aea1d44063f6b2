/*
 * Hosts the position controls for the selected sticker: a tab layout with relative and manual
 * tabs, a nested navigation host, and a rotation seek bar. When the view is ready it attaches
 * observers to the activity view model's selected stickers and selected sticker. User drags on the
 * seek bar turn the sticker about its center through applyRotation. syncRotation goes the other
 * way, turning an event's rotation back into seek bar units.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.position

import android.graphics.PointF
import android.os.Bundle
import android.widget.SeekBar
import kotlin.math.roundToInt
import app.ui.fragment.BaseEditorFragment
import kotlinx.android.synthetic.main.fragment_feature_position.*
import nav.NavigationUtils
import observers.PositionObserver
import observers.PositionViewModel
import observers.StateObserver
import observers.TabObserver
import events.UiEvent
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class PositionFragment :
    BaseEditorFragment<PositionViewModel>(
        R.layout.fragment_feature_position,
        PositionViewModel::class.java
    ) {

    private val navController by lazy {
        NavigationUtils.findNavController(this, R.id.positionHost)
    }

    override val isBackgroundFilter: Boolean
        get() = true

    override fun onViewReady() {
        activityViewModel.selectedStickers.observe(viewLifecycleOwner, StateObserver(this, 0))

        activityViewModel.selectedSticker.observe(
            viewLifecycleOwner,
            PositionObserver(this)
        )

        skRotate.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Progress set by code is ignored here, so only a user drag rotates the sticker.
                if (fromUser) {
                    applyRotation(progress)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Refresh runs once when the drag is released, not on every progress step.
                refresh()
            }
        })

    }

    override fun setupViews(savedInstanceState: Bundle?) {

        tabLayout.addTabs(
            getString(R.string.relative),
            getString(R.string.manual)
        )

        tabLayout.addTabSelectionListener(TabObserver(this))
    }

    fun applyRotation(value: Int) {
        // With no selected sticker, nothing is rotated and the view model is left unchanged.
        val stickerView = activityViewModel.selectedSticker.value ?: return
        val center = PointF()
        stickerView.fillCenter(center)

        val mappedPoints = FloatArray(2)
        val unmappedPoints = FloatArray(2)
        stickerView.mapPoints(center, mappedPoints, unmappedPoints)

        // The seek bar is centered at 180, which means no rotation
        val delta = value - 180f
        val stickerRotation = stickerView.getRotation()
        // Rotates by the target angle minus what getRotation reports, so the angle is set rather
        // than added to. A value of 270 gives a delta of 90; if getRotation reports 30, the matrix
        // turns by 60 about the center.
        stickerView.matrix.postRotate(delta - stickerRotation, center.x, center.y)

        activityViewModel.flushStickerState()
        // The raw seek bar value is stored, not the delta.
        viewModel.setRotation(value)
    }

    fun syncRotation(event: UiEvent?) {
        if (event == null) return
        val rot = event.getRotation()
        // Reverses applyRotation's mapping: a rotation of -45.4 becomes 134.6 and rounds to 135. A
        // NaN rotation is stored as 0.
        val valueFloat = if (rot.isNaN()) 0f else (rot + 180f)
        val value = (valueFloat).roundToInt()
        viewModel.setRotation(value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
