/*
 * Nudges the selected sticker one step left, up, right or down, with the step size taken from the
 * skManual seek bar. The seek bar value is kept in SessionStore under a fixed key. setupViews
 * restores it into viewModel.position, and user drags write it back. moveImage refuses any move
 * that would leave fewer than EDGE_MIN units of the sticker inside the sticker view and shows a
 * toast instead. It then flushes sticker state and refreshes either way.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.manual

import android.os.Bundle
import android.widget.SeekBar
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.stickerViewSize
import app.position.PositionManualViewModel
import app.ui.fragment.BaseEditorFragment
import kotlinx.android.synthetic.main.fragment_feature_position_manual.*
import session.SessionStore
import timewarp.scan.video.timewarpscan.R
import toast.ToastUtil
import app.widget.SimpleSeekBarListener

class PositionManualFragment :
    BaseEditorFragment<PositionManualViewModel>(
        R.layout.fragment_feature_position_manual,
        PositionManualViewModel::class.java
    ) {

    override val isBackgroundFilter: Boolean
        get() = true

    override fun setupViews(savedInstanceState: Bundle?) {
        // getOrPut stores the default of 10 on first use. The Number cast lets any numeric type
        // stored under the key be read, but a non-numeric value there throws.
        val progress = SessionStore.sessionValues.getOrPut(
            SESSION_POSITION_MANUAL_PROGRESS_KEY
        ) {
            DEFAULT_POSITION_MANUAL_PROGRESS
        } as Number

        viewModel.position.value = progress.toInt()
    }

    /**
     * Callers reach this method through the JVM name, so the Kotlin name can change but the
     * JvmName must stay.
     */
    @JvmName("onDirectionClicked") // the arrows' name for it (PositionManualBinding)
    fun moveImage(act: Int) {
        val activity = requireActivity()
        val editorActivity = activity as? EditorActivity ?: return
        val stickerViewSize = editorActivity.stickerViewSize
        val stickerEvent = activityViewModel.selectedSticker.value ?: return
        val xSize = stickerViewSize.width
        val ySize = stickerViewSize.height
        val progress = skManual.progress.toFloat()
        // One is added so that progress 0 still moves by 1; progress 10 moves by 11.
        val space = progress + 1f

        val bounds = stickerEvent.bounds()
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom

        // An unknown act code gives a zero move.
        val tx = when (act) {
            MOVE_LEFT -> -space to 0f

            MOVE_UP -> 0f to -space

            MOVE_RIGHT -> space to 0f

            MOVE_DOWN -> 0f to space
            else -> 0f to 0f
        }

        val (dx, dy) = tx

        // Keep at least EDGE_MIN pixels of the sticker inside the view
        val canMoveLeft = dx >= 0
                || (right + dx >= EDGE_MIN)
        val canMoveRight = dx <= 0
                || (left + dx <= (xSize - EDGE_MIN))

        val canMoveTop = dy >= 0
                || (bottom + dy >= EDGE_MIN)
        val canMoveBottom = dy <= 0
                || (top + dy <= (ySize - EDGE_MIN))

        val canMove = canMoveLeft && canMoveRight && canMoveTop && canMoveBottom
        val next = if (canMove) tx else {

            // The toast is skipped while the activity is finishing.
            if (activity?.isFinishing == false) {
                val text = getString(R.string.error_translate_out_view)
                ToastUtil.show(requireContext(), text)
            }

            0f to 0f
        }

        // A refused move still translates by zero, so flush and refresh run in every case.
        stickerEvent.matrix.postTranslate(next.first, next.second)

        activityViewModel.flushStickerState()
        refresh()
    }

    override fun onViewReady() {
        skManual.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags update the session store and the view model.
                if (fromUser) {
                    SessionStore.sessionValues.put(
                        SESSION_POSITION_MANUAL_PROGRESS_KEY, progress
                    )
                    viewModel.position.value = progress
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val SESSION_POSITION_MANUAL_PROGRESS_KEY = "sessionPositionManualProgress"
        private const val DEFAULT_POSITION_MANUAL_PROGRESS = 10
        private const val EDGE_MIN = 50

        private const val MOVE_LEFT = 1
        private const val MOVE_UP = 2
        private const val MOVE_RIGHT = 3
        private const val MOVE_DOWN = 4
    }

}
