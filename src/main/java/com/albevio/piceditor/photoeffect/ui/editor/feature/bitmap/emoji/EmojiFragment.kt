/*
 * Shows emoji categories as ViewPager2 pages backed by a lazily created adapter. setupViews sets
 * the item click listener and the pager adapter, then asks the view model to load packs from
 * BrushSourceHolder. onViewReady observes navigation events, the category list and the load state.
 * It also writes the selected page's packId to the activity's selectedPackId. findCachedViewById
 * gives the observers a lookup that returns null when the view does not exist.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji

import adapter2.ItemAdapter
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.camera2.ActionRunnable
import app.effects.EmojiCategoriesObserver
import app.ui.fragment.BaseEditorFragment
import catalog.BrushSourceHolder
import catalog.DispatchingObserver
import timewarp.scan.video.timewarpscan.R
import ui.editor.emoji.EmojiItemClickListener
import ui.editor.emoji.EmojiViewModel
import ui.items.EmojiCategory

class EmojiFragment : BaseEditorFragment<EmojiViewModel>(R.layout.fragment_feature_emoji, EmojiViewModel::class.java) {

    companion object {

        const val INITIAL_INDEX = 0

    }

    override val isBackgroundFilter = true

    val adapter by lazy { ItemAdapter<EmojiCategory>() }

    override fun onViewReady() {
        activityViewModel.navigationEvents.observe(viewLifecycleOwner, DispatchingObserver(this, 0))

        viewModel.emojiCategories.observe(viewLifecycleOwner, EmojiCategoriesObserver(this, 1))
        viewModel.loadState.observe(viewLifecycleOwner, ActionRunnable(this, 0))

        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Unlike a scroll callback, this fires once per page selection, so each settled page
            // publishes its pack at most once.
            override fun onPageSelected(position: Int) {
                // A position without an item, or a category without a packId, leaves
                // selectedPackId unchanged.
                adapter.getItem(position)?.packId?.let {
                    activityViewModel.selectedPackId.value = it
                }
            }
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener(EmojiItemClickListener(this))
        // This is the same lazy adapter the page callback reads, so page positions match its
        // categories.
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = adapter

        // Loading starts during view setup. Its results arrive through the emojiCategories and
        // loadState observers added in onViewReady.
        viewModel.loadPacks(BrushSourceHolder)
    }


    /** A view of the fragment by id (catalog.DispatchingObserver's pager lookups); null before the view exists. */
    fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)
}
