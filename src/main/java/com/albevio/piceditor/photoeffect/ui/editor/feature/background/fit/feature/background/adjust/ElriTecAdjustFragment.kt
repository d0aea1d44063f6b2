/*
 * Lets the user tune the strength of the current blur or mosaic background effect with a slider.
 * initViews reads the effect from the shared background view model, clamps its value to the
 * slider's range and seeds this screen's view model with a display name and a starting value.
 * observeData then sends each drag both to the local radius and to the shared model as a preview
 * event. When the shared model emits a click, the starting value is posted back in an
 * AdjustCanceled event.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust

import adjust.AdjustViewModel
import android.os.Bundle
import android.widget.SeekBar
import base.BaseFragment
import app.background.ElriTecEffect.ImageEffect
import app.background.ElriTecEffect.ImageEffect.ImageFilter
import app.background.BackgroundViewModel.AdjustEvent.AdjustCanceled
import app.background.BackgroundViewModel.AdjustEvent.AdjustPreviewProgressChanged
import kotlinx.android.synthetic.main.fragment_fit_background_adjust.*
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class ElriTecAdjustFragment :
    BaseFragment<AdjustViewModel>(R.layout.fragment_fit_background_adjust,
        AdjustViewModel::class.java) {

    override fun observeData() {
        backgroundViewModel().clickEvents.observe(viewLifecycleOwner) { saveIntensity() }
        skAdjustRadius.setOnSeekBarChangeListener(object :
            SimpleSeekBarListener() {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded, so progress set by code posts no preview event.
                if (!fromUser) return
                viewModel().radius.postValue(progress)
                backgroundViewModel().postAdjustEvent(AdjustPreviewProgressChanged(progress))
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val currentFilter = getCurrentFilter()
        // Clamp the stored filter value into the slider's range
        val validState = when (currentFilter) {
            is ImageFilter.BlurFilter -> {
                // Example: a blurRadius of 30.5 clamps to 25, and 0.4 rises to 1; toInt then
                // truncates, so 12.9 becomes 12.
                val radius = (currentFilter.blurRadius).coerceIn(1f, 25f).toInt()
                Pair(getString(R.string.feature_blur), radius)
            }

            is ImageFilter.MosaicFilter -> {
                // Mosaic allows a wider 1..100 range, so a pixSize of 47.8 becomes 47.
                val pixSize = (currentFilter.pixSize).coerceIn(1f, 100f).toInt()
                Pair(getString(R.string.mosaic), pixSize)
            }

            else -> Pair("", DEFAULT_INDEX)
        }
        // If there is no effect, or it is neither blur nor mosaic, these posts send an empty name
        // and DEFAULT_INDEX, which is 0.
        viewModel().filterName.postValue(validState.first)
        viewModel().radius.postValue(validState.second)
        // intensity is assigned directly rather than posted, and nothing here changes it
        // afterwards.
        viewModel().intensity = validState.second
    }

    fun getCurrentFilter(): ImageFilter? {
        val currentBackgroundState = backgroundViewModel().backgroundState.value
        // Returns null when there is no background state or the state is not an ImageEffect.
        return (currentBackgroundState as? ImageEffect)?.effect
    }

    fun saveIntensity() {
        // Sends the value captured in initViews, not the last slider position, because drags
        // update radius only.
        backgroundViewModel().postAdjustEvent(AdjustCanceled(viewModel().intensity))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
