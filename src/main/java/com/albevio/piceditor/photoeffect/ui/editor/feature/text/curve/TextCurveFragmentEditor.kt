/*
 * Bends the selected text sticker along a curve as the user drags the skCurve seek bar. The
 * fragment listens to selectedSticker through a DispatchingObserver. Each user-driven progress
 * change rewrites the sticker's curve state, brings its renderer and layout up to date, shows the
 * value as a signed percentage and invalidates the sticker. Releasing the thumb calls refresh.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.curve

import android.os.Bundle
import android.widget.SeekBar
import kotlin.math.roundToInt
import catalog.DispatchingObserver
import app.sticker3.applyCurve
import curve.CurveViewModel
import app.ui.fragment.BaseEditorFragment
import kotlinx.android.synthetic.main.fragment_feature_curve.*
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class TextCurveFragmentEditor :
    BaseEditorFragment<CurveViewModel>(R.layout.fragment_feature_curve, CurveViewModel::class.java) {



    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onViewReady() {
        // Lắng nghe selectedSticker
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, DispatchingObserver(this, 2))




        // SeekBar
        skCurve.setOnSeekBarChangeListener(object :
            SimpleSeekBarListener() {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (!fromUser) return
                val sticker =
                    activityViewModel.selectedSticker.value as? TextSticker ?: return
                // Maps progress 0..100 onto -360..360 degrees: 0 gives -360, 50 gives 0, and 75
                // gives 54000 / 100.0 - 360 = 180.
                val total = skCurve.progress * 720 / 100.0f - 360
                sticker.state.applyCurve(total)
                sticker.textRenderer.onCurveChanged()
                sticker.updateLayout(true)
                // The label is the angle as a percent of a full turn, so 180 shows "50" and -360
                // shows "-100".
                viewModel.updateCurveLabel((total / 360.0f * 100).roundToInt().toString())
                activityViewModel.invalidateSticker()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                refresh()
            }
        })


    }

    companion object {
        val initialFlag: kotlin.Int = 0
    }

    override val isBackgroundFilter: kotlin.Boolean get() {
        return true
    }
}
