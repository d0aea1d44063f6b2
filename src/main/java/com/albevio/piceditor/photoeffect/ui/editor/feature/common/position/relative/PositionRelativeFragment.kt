/*
 * Snaps the selected sticker to an edge, or to the center along one axis, of the sticker view. It
 * does this by translating the sticker's matrix by the gap between its current bounds and the
 * target. alignToEdge is called under the JVM name setRelativePosition with one of the ALIGN
 * codes. The move is followed by a sticker state flush and a refresh.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.relative

import android.os.Bundle
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.stickerViewSize
import app.ui.fragment.BaseEditorFragment
import positionrelative.PositionRelativeViewModel
import timewarp.scan.video.timewarpscan.R

class PositionRelativeFragment :
    BaseEditorFragment<PositionRelativeViewModel>(
        R.layout.fragment_feature_position_relative, PositionRelativeViewModel::class.java
    ) {

    override val isBackgroundFilter: Boolean
        get() = true

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    @JvmName("setRelativePosition") // the buttons' name for it (PositionRelativeBinding)
    fun alignToEdge(act: Int) {
        val activity = getActivity()
        // getActivity can return null. The safe cast then yields null, and the method returns
        // without moving anything.
        val editorActivity = activity as? EditorActivity ?: return
        val stickerViewSize = editorActivity.stickerViewSize
        val stickerEvent = activityViewModel.selectedSticker.value ?: return
        val xSize = stickerViewSize.width
        val ySize = stickerViewSize.height

        val bounds = stickerEvent.bounds()

        val tx = when (act) {
            ALIGN_LEFT -> { // Move to the left edge
                -bounds.left to 0f
            }

            ALIGN_TOP -> { // Move to the top edge
                0f to -bounds.top
            }

            ALIGN_RIGHT -> { // Move to the right edge
                // With a view width of 1000 and a right bound of 400, the sticker moves right by
                // 600, so its right edge meets the view's.
                xSize - bounds.right to 0f
            }

            ALIGN_BOTTOM -> { // Move to the bottom edge
                0f to ySize - bounds.bottom
            }

            ALIGN_CENTER_HORIZONTAL -> { // Center horizontally
                // With a width of 1000 and bounds from 200 to 400, the sticker's center at 300
                // moves by 200 to 500.
                xSize / 2f - bounds.centerX() to 0f
            }

            ALIGN_CENTER_VERTICAL -> { // Center vertically
                0f to ySize / 2f - bounds.centerY()
            }

            else -> 0f to 0f
        }

        // An unknown act code translates by zero, but flush and refresh still run.
        stickerEvent.matrix.postTranslate(tx.first, tx.second)

        activityViewModel.flushStickerState()
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ALIGN_LEFT = 1
        private const val ALIGN_TOP = 2
        private const val ALIGN_RIGHT = 3
        private const val ALIGN_BOTTOM = 4
        private const val ALIGN_CENTER_HORIZONTAL = 5
        private const val ALIGN_CENTER_VERTICAL = 6
    }

}
