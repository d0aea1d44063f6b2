/*
 * Drives the adjust-filter strength seek bar on the background screen. Views are looked up through
 * findCachedViewById, which fills viewCache until onDestroyView empties it. The filter view model
 * comes from the activity's ViewModelProvider, so this fragment shares it with anything else in
 * the same activity. User drags are pushed into that model as preview actions and copied into this
 * fragment's own progressState. onViewReady casts the seek bar lookup without a null check, so it
 * must run after the view exists.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.widget.SimpleSeekBarListener
import app.base2.BaseViewModelFragment
import timewarp.scan.video.timewarpscan.R
import app.editor.observers2.SelectedFilterObserver
import adjustfilter.AdjustFilterViewModel
import app.progress.ProgressViewModel

class ProgressFragment : BaseViewModelFragment<ProgressViewModel>(
    R.layout.fragment_adjust_filter_progress, ProgressViewModel::class.java
) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // Views found once and kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Created on the first call to filterViewModel(). requireActivity() throws if the fragment is
     * not attached at that moment.
     */
    private val filterViewModelLazy: Lazy<AdjustFilterViewModel> = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            AdjustFilterViewModel::class.java
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onViewReady() {
        (findCachedViewById(R.id.skAdjust) as ISeekBar)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress changes made in code are ignored, and so is any drag while no
                    // filter is selected. The preview action is posted and reaches observers later
                    // on the main thread, while progressState is set at once.
                    if (fromUser) {
                        if (filterViewModel().selectedFilter.value
                                ?.filter != null
                        ) {
                            filterViewModel().effectActions.postValue(
                                AdjustFilterViewModel.EffectAction.EffectPreviewProgressChanged(
                                    (findCachedViewById(R.id.skAdjust) as ISeekBar)
                                        .progress
                                )
                            )
                            viewModel.progressState.setValue(progress)
                        }
                    }

                }
            })

        filterViewModel().selectedFilter.observe(
            viewLifecycleOwner,
            SelectedFilterObserver(
                this,
                1
            )
        )
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView();
        viewCache.clear()
    }

    /**
     * Misses are not stored, so a lookup made before the view exists returns null and is tried
     * again on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }

    fun filterViewModel(): AdjustFilterViewModel {
        return filterViewModelLazy.value
    }

}
