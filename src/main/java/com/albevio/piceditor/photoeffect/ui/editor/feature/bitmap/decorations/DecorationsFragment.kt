/*
 * Shows decoration packs in a ViewPager and keeps the activity's selected pack in step with the
 * page the user is on. setupViews starts the first load. onViewReady adds observers for navigation
 * events, network state and the pack list. It also wires the error view's retry and a page
 * listener. findView is the view lookup that the observers use.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.decorations

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.decoration.DecorationViewModel
import app.editor.observers3.FragmentStateObserver
import app.editor.observers3.TransitionObserver
import app.editor.observers3.ViewPagerObserver
import app.feature.AddElementFeature
import app.ui.fragment.BaseEditorFragment
import ji.common.ui.StateNetworkView
import timewarp.scan.video.timewarpscan.R

class DecorationsFragment : BaseEditorFragment<DecorationViewModel>(R.layout.fragment_feature_decorators, DecorationViewModel::class.java) {

    companion object {

        const val INITIAL_INDEX = 0

    }

    override fun onViewReady() {
        activityViewModel.navigationEvents.observe(viewLifecycleOwner, TransitionObserver(this, 1))
        viewModel.networkState.observe(viewLifecycleOwner, FragmentStateObserver(this, 2))
        viewModel.packs.observe(viewLifecycleOwner, ViewPagerObserver(this, 2))

        // Retry first selects the decorations feature again, then reloads the packs.
        requireView().findViewById<StateNetworkView>(R.id.errorNetworkView).setOnRefreshListener {
            activityViewModel.selectFeature(AddElementFeature.DECORATIONS)
            viewModel.loadDecorations()
        }

        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // This fires many times during a drag. Mid-swipe, position is the leftmost visible
            // page, so selectedPackId can change repeatedly and briefly point at the left page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // If the pack list has no value yet or the pack's id is null, nothing is
                // published.
                viewModel.packs.value?.get(position)?.id?.let {
                    activityViewModel.selectedPackId.value = it
                }
            }
        })
    }

    /** The view with [id] in this screen (the dispatchers' lookup). */
    fun findView(id: Int): View = requireView().findViewById(id)

    override fun setupViews(savedInstanceState: Bundle?) {
        viewModel.loadDecorations()
    }

}
