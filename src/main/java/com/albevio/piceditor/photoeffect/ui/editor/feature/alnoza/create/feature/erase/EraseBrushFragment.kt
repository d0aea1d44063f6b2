/*
 * Shows the eraser panel, which has a single seek bar for eraser size. Dragging previews the width
 * live, and releasing saves a BrushStroke.Erase built from the clamped bar value. applyBrush turns
 * a saved erase stroke back into size progress.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.erase

import android.os.Bundle
import android.widget.SeekBar
import kotlin.math.roundToInt
import binding.AppContextHolder
import app.brush.BrushBaseFragment
import app.brush2.BrushStroke
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.editor.BrushType
import app.base.BaseItemHolder
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class EraseBrushFragment : BrushBaseFragment<BaseItemHolder>(R.layout.fragment_brush_erase, BaseItemHolder::class.java) {

    companion object {
        /**
         * Read once, on first use of the companion, in pixels. coerceIn needs minBrush to be no
         * larger than maxBrush.
         */
        val minBrush = AppContextHolder.context.resources.getDimension(R.dimen.erase_min_brush)
        val maxBrush = AppContextHolder.context.resources.getDimension(R.dimen.erase_max_brush)
        val defaultBrush =
            AppContextHolder.context.resources.getDimension(R.dimen.erase_default_brush)

    }

    override fun brushKey(): BrushType = BrushType.ERASE

    override fun onViewReady() {

        requireView().findViewById<ISeekBar>(R.id.skBrushSize)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser){
                        // Programmatic progress changes are skipped; only user drags preview the
                        // clamped width.
                        brushViewModel.setStrokeWidth((progress.toFloat()).coerceIn(minBrush, maxBrush))
                    }

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // The bar is read again on release, so the saved size is its final position.
                    // For example, progress 120 with a maxBrush of 80 saves 80.0.
                    saveBrush(
                        BrushStroke.Erase(
                            brushSize = (requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress.toFloat()).coerceIn(minBrush, maxBrush), emptyList()
                        )
                    )
                }

            })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun createDefaultBrush(): BrushStroke {
        // Starts from the default size dimen and an empty list.
        return BrushStroke.Erase(
            defaultBrush, emptyList()
        )
    }

    override fun applyBrush(brush: BrushStroke) {
        // Non-erase strokes return early and leave the bar untouched.
        val strokeErase = brush as? BrushStroke.Erase ?: return
        viewModel.setBrushSizeProgress(strokeErase.brushSize.let { ((it).coerceIn(minBrush, maxBrush)).roundToInt() })

    }


}
