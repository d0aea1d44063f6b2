/*
 * Lets the user pick a border colour and width for the fit background. setupViews loads the colour
 * items on the io scheduler and hands them to BorderItemsConsumer on the ui scheduler.
 * observeViewModel routes border state and item-list changes to separate observers, and turns
 * seek-bar drags into postFitBorder calls. Border width is kept in the background view model's
 * fitBorderState as a value from 0 to 35. It maps in proportion to the seek bar's 0..max progress
 * in both directions, so scrollToSelected and the seek-bar listener must use the same formula.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import android.widget.SeekBar
import kotlin.math.roundToInt
import androidx.recyclerview.widget.LinearLayoutManager
import adapter2.ItemAdapter
import app.base2.BaseViewModel
import catalog.FeaturedColorsLoader
import consumers.BorderItemsConsumer
import editorbase.BaseFeatureFragment
import extensions.dimension
import app.editor.observers.FitBorderItemClickListener
import app.editor.observers.FitBorderListObserver
import app.editor.observers.FitBorderViewModel
import app.editor.observers.FragmentUpdateObserver
import ui.items.BaseItem
import ui.items.FitBorderColorItem
import kotlinx.android.synthetic.main.fragment_fit_border.*
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.scene.Schedulers
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class FitBorderFragment : BaseFeatureFragment<FitBorderViewModel>(
    R.layout.fragment_fit_border, FitBorderViewModel::class.java
) {

    /**
     * Created on first access in setupViews, then shared with scrollToSelected for selecting and
     * clearing items.
     */
    val adapter by lazy {
        ItemAdapter<BaseItem>()
    }


    override fun setupViews(bundle: Bundle?) {

        adapter.mode = 1
        adapter.setOnItemClickListener(FitBorderItemClickListener(this))
        recyclerView.adapter = adapter
        val itemsViewModel: BaseViewModel = viewModel()
        // Loading runs on the io scheduler and the result is delivered on the ui scheduler. Load
        // errors are only printed.
        val task = Single.fromCallable(FeaturedColorsLoader.instance)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
        val observer = ConsumerSingleObserver(BorderItemsConsumer(itemsViewModel, 1), Throwable::printStackTrace)
        task.subscribe(observer)
        // Adding the observer to the view model's disposables lets it be disposed along with that
        // view model's other subscriptions.
        itemsViewModel.disposables.add(observer)
    }

    fun scrollToSelected() {
        val currentInfo = backgroundViewModel().fitBorderState.value ?: return
        val borderPercentage = kotlin.math.abs(
            (currentInfo.borderWidth).coerceIn(0f, 35f)
        )
        // Inverse of the seek-bar mapping. For example, a width of 17.5 with a max of 100 gives
        // 17.5 / 35 * 100 = 50.
        val targetIndex = (borderPercentage / 35f * skBorderSize.max).roundToInt()
        viewModel().selectedPosition.value = targetIndex

        val items = viewModel().borderItems.value ?: return

        // Returns the index of the first FitBorderColorItem whose colour value equals color, or
        // -1. Items of any other type never match.
        fun findViewHolder(color: Int): Int {
            return items.indexOfFirst {
                if (it is FitBorderColorItem) {
                    val that = it.color
                    that.value == color
                } else false
            }
        }
        val color = currentInfo.borderColor

        val targetSelected = findViewHolder(color)
        // -1 means no listed colour equals the stored border colour, so any previous highlight is
        // cleared instead.
        if (targetSelected != -1) {

            adapter.select(targetSelected)

            // Width of one item: _34sdp plus _4sdp of margin on each side.
            val recyclerViewWidth =
                (requireContext().dimension(R.dimen._34sdp) + (requireContext().dimension(R.dimen._4sdp) * 2))
            val listView = recyclerView
            // offset that centres the selected item, minus the label shown before the list
            val width = (listView.context.resources.displayMetrics.widthPixels - recyclerViewWidth) / 2f -
                    (tvx.measuredWidth + requireContext().dimension(R.dimen._8sdp))
            val offset = (width).roundToInt()

            (listView.layoutManager as? LinearLayoutManager)
                ?.apply {
                    // Puts the item's start edge offset pixels from the list's start. Nothing
                    // scrolls if the layout manager is not a LinearLayoutManager.
                    scrollToPositionWithOffset(
                        targetSelected,
                        offset
                    )
                }
        } else {
            adapter.clearSelection()
        }
    }


    override fun observeViewModel() {
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed and the
        // synthetic view references are gone.
        backgroundViewModel().fitBorderState.observe(
            viewLifecycleOwner,
            FragmentUpdateObserver(
                this,
                0
            )
        )

        viewModel().borderItems.observe(viewLifecycleOwner, FitBorderListObserver(this))

        skBorderSize.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(
                bar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Progress set from code, such as by ensureDefaultProgress, arrives with fromUser
                // false and posts nothing.
                if (fromUser) {
                    // Nothing is posted while no border state exists. The current colour is kept
                    // and only the width changes.
                    backgroundViewModel().fitBorderState.value?.let { borderInfo ->
                        val borderWidth = (progress.toFloat() / skBorderSize.max * 35f).coerceIn(0f, 35f)
                        backgroundViewModel().postFitBorder(borderInfo.borderColor, borderWidth)
                    }
                }
            }

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Because the listener ignores non-user changes, this only moves the bar. Call applyBorderSize
     * afterwards to push the width.
     */
    fun ensureDefaultProgress() {
        if (skBorderSize.progress == 0)
            skBorderSize.progress = 50
    }


    /**
     * Posts the given colour with the width taken from the bar's current progress, using the same
     * 0..35 mapping as the listener.
     */
    fun applyBorderSize(color: Int) {
        val progress = (skBorderSize.progress.toFloat() / skBorderSize.max * 35f).coerceIn(0f, 35f)
        backgroundViewModel().postFitBorder(color, progress)
    }


    companion object {
        const val defaultIndex = 0
    }

}
