/*
 * Shows a "feature" tab and a "layer" tab. Selecting a tab posts whether the second tab is
 * selected into the view model's event. That event is observed through `ActionObserver` with code
 * 3. A sticker layers fragment is created lazily and exposed for others to use.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.nav

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment
import com.albevio.piceditor.photoeffect.view.ITabLayout
import app.ui.fragment.BaseToolFragment
import kotlinx.android.synthetic.main.fragment_nav_feature.*
import app.view.state.StateHolder
import app.background.ActionObserver
import timewarp.scan.video.timewarpscan.R

class NavFeatureFragment : BaseToolFragment<StateHolder>(R.layout.fragment_nav_feature, StateHolder::class.java) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField val stickerLayers: Lazy<StickerLayersFragment> = lazy { StickerLayersFragment.newInstance() }

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    override fun onViewReady() {
        tabLayout.addTabSelectionListener(object : ITabLayout.TabSelectionAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // This posts true only for position 1, the "layer" tab. Position 0, or a null tab,
                // posts false.
                viewModel.event.postValue(tab?.position == 1)
            }
        })
        viewModel.event.observe(viewLifecycleOwner, ActionObserver(this, 3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of the tabs fixes the indices: "feature" is 0 and "layer" is 1, which is what
        // the position check relies on.
        tabLayout.addTabs(getString(R.string.feature), getString(R.string.layer))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The view with [id] in this screen (ActionObserver 3 shows / hides the layers frame). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
