/*
 * Copies a picked adjustment into the progress screen. Its type and strength go to the view model,
 * and its strength also goes to the seek bar. A slider view that is missing or of another type is
 * skipped by the safe cast.
 */
package app.editor.observers2

import adjustfilter.AdjustFilterViewModel
import androidx.lifecycle.Observer
import app.progress.ProgressViewModel
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R

/**
 * The adjust screen picked an adjustment (kind 1, the only kind used): the strength slider shows
 * that adjustment and its strength.
 */
class SelectedFilterObserver(private val fragment: ProgressFragment, private val kind: Int) :
    Observer<AdjustFilterViewModel.SelectedFilter> {
    override fun onChanged(value: AdjustFilterViewModel.SelectedFilter) {
        // Any kind other than 1 returns at once.
        if (kind != 1) return
        // The fragment's view model is cast to ProgressViewModel, so any other type throws
        // ClassCastException.
        val viewModel = fragment.viewModel as ProgressViewModel
        viewModel.selectedType.value = value.filter.type
        viewModel.adjustProgress.value = value.filter.adjustProgress
        (fragment.findCachedViewById(R.id.skAdjust) as? ISeekBar)?.progress = value.filter.adjustProgress
    }
}
