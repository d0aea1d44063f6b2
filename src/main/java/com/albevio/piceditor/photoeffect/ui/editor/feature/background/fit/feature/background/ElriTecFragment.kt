/*
 * Shows the background items in a list and keeps the selected item and the background mode matched
 * to the shared background state. initViews attaches the adapter and click listener, then loads
 * the items. Each change to backgroundState runs applyEffectSelection, which maps the current
 * effect to a mode and a highlighted item. A successful result for request 101 loads the returned
 * URI as the background and resets the mode to NONE.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import featureobservers.ItemsObserver
import featureobservers.ModeObserver
import app.background.ElriTecEffect
import elritec.ElriTecViewModel
import elritec.ElriTecViewModel.BackgroundMode
import elritec.FitClickListener
import fragments.BaseFeatureFragment
import ui.items.BackgroundGroupColorItem
import ui.items.BaseItem
import timewarp.scan.video.timewarpscan.R

class ElriTecFragment :
    BaseFeatureFragment<ElriTecViewModel>(R.layout.fragment_fit_background, ElriTecViewModel::class.java) {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, and of those only request code 101 with a non-null
        // data URI; anything else is ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            101 -> {
                val uri = data?.data ?: return
                backgroundViewModel.loadBackground(uri.toString())
                viewModel.mode.setValue(BackgroundMode.NONE)
            }
        }
    }

    override fun observeLiveData() {
        // The lambda ignores the value it receives and lets applyEffectSelection read
        // backgroundState.value again.
        backgroundViewModel.backgroundState.observe(viewLifecycleOwner) { applyEffectSelection() }
        viewModel.mode.observe(viewLifecycleOwner, ModeObserver(this, 1))
        viewModel.items.observe(viewLifecycleOwner, ItemsObserver(this, 1))
        viewModel.results.observe(viewLifecycleOwner, app.editor.observers3.AlnoZaObserver(this, 1))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adapter.mode = 1
        adapter.setOnItemClickListener(FitClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@ElriTecFragment.adapter
        }
        viewModel.loadItems()
    }

    /**
     * Built lazily, the first time initViews touches it.
     */
    val adapter: ItemAdapter<BaseItem> by lazy { ItemAdapter() }

    /**
     * For example, a blur image effect gives BLUR with no selection. A color effect whose color
     * matches the item at index 3 selects 3 with mode NONE, and if nothing matches the selection
     * is cleared. Any other state, null included, clears the selection and sets NONE.
     */
    fun applyEffectSelection() {
        var backgroundModeApply = BackgroundMode.NONE
        val state = backgroundViewModel.backgroundState.value
        if (state is ElriTecEffect.ImageEffect) {
            val type = state.effect
            if (type is ElriTecEffect.ImageEffect.ImageFilter.BlurFilter) {
                backgroundModeApply = BackgroundMode.BLUR
            } else if (type is ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter) {
                backgroundModeApply = BackgroundMode.MOSAIC
            }
            viewModel.setMode(backgroundModeApply)
            adapter.clearSelection()
        } else if (state is ElriTecEffect.ColorEffect) {
            val position = adapter.itemList.indexOfFirst {
                it is BackgroundGroupColorItem && it.colorData.value == state.color
            }
            if (position != -1) adapter.select(position)
            else adapter.clearSelection()
            viewModel.setMode(backgroundModeApply)
        } else {
            adapter.clearSelection()
            viewModel.setMode(backgroundModeApply)
        }
    }

    override fun clearViewCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
