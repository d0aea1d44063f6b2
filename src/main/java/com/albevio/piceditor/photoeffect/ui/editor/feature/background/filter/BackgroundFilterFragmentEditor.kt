/*
 * Shows a strip with two tabs, normal and glitch, and swaps the matching BackgroundFilterFragment
 * into flGroup when a tab is selected. setupViews adds the tabs before onViewReady attaches the
 * listener. Views come from viewCache, which is cleared when the view is destroyed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter

import android.os.Bundle
import android.view.View
import placeholder.PlaceholderViewModel
import ui.background.filter.BackgroundFilterFragment
import ui.background.filter.instance
import com.google.android.material.tabs.TabLayout
import com.albevio.piceditor.photoeffect.view.ITabLayout
import app.editor.FilterType
import app.ui.fragment.BaseEditorFragment
import timewarp.scan.video.timewarpscan.R

class BackgroundFilterFragmentEditor : BaseEditorFragment<PlaceholderViewModel>(
    R.layout.fragment_feature_background_filter, PlaceholderViewModel::class.java
) {

    // Views found once and kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    override fun setupViews(savedInstanceState: Bundle?) {

        (findCachedViewById(R.id.tabLayout) as ITabLayout).addTabs(
            *arrayOf(
                getString(R.string.filter_normal),
                getString(R.string.filter_glitch)
            )
        )
    }

    override fun onViewReady() {
        (findCachedViewById(R.id.tabLayout) as ITabLayout)
            .addTabSelectionListener(object : ITabLayout.TabSelectionAdapter() {
                // The tab position indexes FilterType.values() directly, so tab 1 maps to the
                // second enum constant and a null tab falls back to index 0. Tab order has to
                // match the enum order.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Each selection replaces whatever is in flGroup with a new child fragment
                    // that slides in bottom to top while the old one slides out top to bottom.
                    // commit() schedules the transaction instead of running it immediately.
                    childFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_bottom_to_top,
                            R.anim.slide_top_to_bottom
                        )
                        .replace(
                            R.id.flGroup, BackgroundFilterFragment.instance(
                                FilterType.values()[tab?.position ?: 0]
                            )
                        )
                        .commit()
                }
            })
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView();
        clearCache()
    }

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
}
