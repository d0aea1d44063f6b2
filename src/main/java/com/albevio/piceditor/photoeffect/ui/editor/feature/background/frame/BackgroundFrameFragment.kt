/*
 * Shows frame categories as tabbed, non-swipeable ViewPager2 pages and keeps the frame from the
 * shared frameState highlighted and centred on the current page. The frame list is loaded on the
 * io scheduler, mapped, and handed to the view model on the UI scheduler. When products load and
 * premium is purchased, the frames are reloaded through FrameUnlockTask. Each subscription is
 * added to viewModel.disposables, and every observer gets this fragment so it can call back into
 * it.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import adapter2.ItemAdapter
import app.background.frame.BackgroundFrameClickListener
import app.background.frame.BackgroundFrameViewModel
import app.background.frame.FontListObserver
import app.background.frame.FragmentObserver
import app.background.frame.FrameUnlockTask
import app.background.frame.ErrorHandler
import app.background.frame.ResultConsumer
import app.background.frame.ViewObserver
import app.background.frame.ViewStateObserver
import app.editor.callbacks.CallbackDispatcher
import catalog.FrameDataLoader
import callbacks.OwnerConsumer as FramesConsumer
import app.mapping.FrameListMapper
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import scroll.ScrollHelper
import app.scene.Schedulers
import app.tabs.TabTitleStrategy
import app.ui.fragment.BaseEditorFragment
import ui.items.FrameCategoryItem
import java.util.concurrent.Callable
import app.model.FramePack
import timewarp.scan.video.timewarpscan.R

class BackgroundFrameFragment : BaseEditorFragment<BackgroundFrameViewModel>(
    R.layout.fragment_feature_background_frame, BackgroundFrameViewModel::class.java
) {
    companion object {
        /**
         * Page selected when the pager is first set up.
         */
        const val defaultPage = 0
    }

    /**
     * Created on first access; the same instance backs the ViewPager2 and the per-page lookups in
     * scrollToSelectedFrame.
     */
    val adapter: ItemAdapter<FrameCategoryItem> by lazy { ItemAdapter() }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop receiving updates once the
     * fragment's view is destroyed.
     */
    override fun onViewReady() {
        viewModel.listData.observe(viewLifecycleOwner, ViewStateObserver(this, 0))
        viewModel.resultState.observe(viewLifecycleOwner, ViewObserver(this, 0))

        activityViewModel.frameState.observe(viewLifecycleOwner, FontListObserver(this, 0))
        activityViewModel.frameEvent.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        activityViewModel.frameClickEvent.observe(viewLifecycleOwner, CallbackDispatcher(this, 1))
    }

    override fun setupViews(bundle: Bundle?) {
        adapter.setOnItemClickListener(BackgroundFrameClickListener(this))

        requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            // Swiping is off, so pages change only through the tabs attached by TabLayoutMediator
            // or through setCurrentItem.
            isUserInputEnabled = false
            adapter = this@BackgroundFrameFragment.adapter
            // pageChangeListener is a property initialised at construction, so it already exists
            // here even though it is declared below this method.
            registerOnPageChangeCallback(pageChangeListener)
            setCurrentItem(defaultPage)
        }.also { viewPager ->
            TabLayoutMediator(
                requireView().findViewById(R.id.tabLayout),
                viewPager,
                TabTitleStrategy(this)
            ).attach()
        }

        // load the frame list and hand it to the view model
        val frameViewModel = viewModel
        // Errors from the load are dropped by ErrorHandler.IGNORE_ERRORS, so a failed load leaves
        // the pager empty without any message.
        @Suppress("UNCHECKED_CAST")
        Single.fromCallable(FrameDataLoader.INSTANCE as Callable<List<FramePack>>).map(FrameListMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(FramesConsumer(frameViewModel, 1), ErrorHandler.IGNORE_ERRORS)
            .also { frameViewModel.disposables.add(it) }
    }

    /**
     * Each page selection re-syncs the highlighted frame for the newly shown category.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            scrollToSelectedFrame()
        }
    }

    override val isBackgroundFilter = true

    /**
     * Runs FrameUnlockTask off the main thread with the premium flag and delivers its result to
     * ResultConsumer; errors are ignored.
     */
    fun loadFrames(loadPremium: Boolean) {
        Single.fromCallable(FrameUnlockTask(this, loadPremium))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(ResultConsumer(this, 0), ErrorHandler.IGNORE_ERRORS)
            .also { viewModel.disposables.add(it) }
    }

    /**
     * Matches frameState's frameId against the current category's items; for ids [a, b, c] and
     * frameId b, index 1 is selected and scrolled to.
     */
    fun scrollToSelectedFrame() {
        // Xác định vị trí của chính xác frame hiện đang được sử dụng
        val selectedFrameId = activityViewModel.frameState.value
        val position = requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem

        (adapter.getItem(position) as FrameCategoryItem?)?.let { listItem ->
            var selectedFrameIndex = listItem.category.items.indexOfFirst { it.id == selectedFrameId?.frameId }
            // indexOfFirst returns -1 when nothing matches, which equals RecyclerView.NO_POSITION;
            // this also happens when frameState is empty and no item id is null.
            if (selectedFrameIndex != RecyclerView.NO_POSITION) {
                listItem.getChildAdapter().select(selectedFrameIndex)
                // The page's RecyclerView may not exist yet, in which case the item is selected
                // but not scrolled.
                listItem.recyclerView?.let {
                    ScrollHelper.scrollToCenter(it, selectedFrameIndex, R.dimen._45sdp, R.dimen._4sdp, R.dimen._65sdp)
                }
            } else {
                // Clears any highlight left from a frame that is not in this category.
                listItem.getChildAdapter().clearSelection()
            }
        }
    }

    /**
     * Reloads only for premium buyers, passing whether the loaded product ids include a premium
     * product.
     */
    override fun onProductsLoaded(productIds: List<String>) {
        if (PurchaseManager.isPremiumPurchased) {
            loadFrames(PremiumProducts.containsPremium(productIds))
        }
    }

    /** A view of the fragment by id (the frame observers' lookups); null before the view exists. */
    fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)
}
