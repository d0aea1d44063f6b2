package com.albevio.piceditor.photoeffect.ui.editor.feature.common.border

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import android.widget.SeekBar
import adapter2.ItemAdapter
import kotlin.math.roundToInt
import app.sticker.BitmapSticker
import border.BorderFillCheckListener
import border.ui.BorderItemClickListener
import border.BorderModeObserver
import border.ui.BorderViewModel
import errors.ErrorLogger as ErrorConsumer
import app.ui.callbacks.FragmentResultObserver
import app.ui.callbacks.FragmentStateObserver
import catalog.BorderDataSource
import app.fonts.choice.ParcelableChoice
import app.scene.Schedulers as AppSchedulers
import ui.items.BaseItem
import ui.items.ColorItem
import kotlinx.android.synthetic.main.fragment_feature_border.*
import loaders.BorderLoadObserver
import app.ui.fragment.BaseEditorFragment
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import scroll.ScrollHelper
import app.widget.SimpleSeekBarListener

class BorderFragment : BaseEditorFragment<BorderViewModel>(R.layout.fragment_feature_border, BorderViewModel::class.java) {

    val adapter by lazy { ItemAdapter<BaseItem>() }

    var borderMode: ParcelableChoice = ParcelableChoice.ChoiceOff

    /**
     * Border and outline sizes come from one seek bar whose meaning depends on borderMode and the
     * layer type.
     */
    override fun onViewReady() {
        viewModel.items.observe(viewLifecycleOwner, FragmentResultObserver(this, 1))
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, FragmentStateObserver(this, 1))
        viewModel.borderResults.observe(viewLifecycleOwner, BorderModeObserver(this))
        skBorderSize.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Only user drags change the layer; programmatic progress updates from updateUi
                // must not write back into the sticker.
                if (fromUser) {
                    val layerData = activityViewModel.selectedSticker.value ?: return
                    val borderSize = skBorderSize.progress.toFloat()
                    // Text stickers keep a separate border (clamped 0..20) and outline (clamped
                    // 0..35), chosen by borderMode.
                    when (layerData) {
                        is TextSticker -> when (borderMode) {
                            is ParcelableChoice.ChoiceOff -> {
                                layerData.setBorder(
                                    layerData.state.borderColor,
                                    (borderSize).coerceIn(0f, 20f)
                                )
                            }
                            is ParcelableChoice.ChoiceOn -> {
                                layerData.setOutline(
                                    layerData.state.stateBackground.borderColor,
                                    (borderSize).coerceIn(0f, 35f)
                                )
                            }
                            else -> {}
                        }
                        is BitmapSticker -> {
                            // A size of 0 on a bitmap sticker removes the border outright, so it
                            // does not go through createBitmapBorder.
                            if (borderSize == 0f) {
                                viewModel.pendingRequest?.let { it.dispose() }
                                layerData.setBitmapAndParams(null, layerData.state.borderColor, 0f)
                            } else {
                                val itemId = layerData.bitmap
                                viewModel.createBitmapBorder(itemId, layerData.state.borderColor, (borderSize).coerceIn(0f, 20f))
                            }
                        }
                    }
                    activityViewModel.invalidateSticker()
                }
            }

            // Changes are committed only when the drag ends, not on every progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                refresh()
            }
        })
        swEnableFill.setOnCheckedChangeListener(BorderFillCheckListener(this))
    }

    /**
     * Syncs the seek bar, colour selection and fill switch with the selected layer; does nothing
     * until both the layer and the colour list exist.
     */
    fun updateUi() {
        val layerData = activityViewModel.selectedSticker.value ?: return
        val items = viewModel.items.value ?: return
        var isLoading = false
        var isSaved = false
        var progress = 0f
        var itemId = 0

        when (layerData) {
            is TextSticker -> {
                // An unexpected mode on a text sticker falls back to ChoiceOff.
                when (borderMode) {
                    ParcelableChoice.ChoiceOff -> {
                        isLoading = true
                        progress = (layerData.state.borderSize).coerceIn(0f, 20f)
                        itemId = layerData.state.borderColor
                        isSaved = layerData.state.borderFillInnerEnabled
                    }
                    ParcelableChoice.ChoiceOn -> {
                        progress = (layerData.state.stateBackground.borderSize).coerceIn(0f, 35f)
                        itemId = layerData.state.stateBackground.borderColor
                    }
                    else -> {
                        borderMode = ParcelableChoice.ChoiceOff
                    }
                }
            }
            is BitmapSticker -> {
                // Bitmap stickers always use ChoiceAuto whatever mode was passed in.
                borderMode = ParcelableChoice.ChoiceAuto
                progress = (layerData.state.borderWidth).coerceIn(0f, 20f)
                itemId = layerData.state.borderColor
            }
            else -> {}
        }
        // The colour id selects the list item; -1 when no item matches, which clears the
        // selection.
        val index = items.indexOfFirst { it is ColorItem && it.colorData.value == itemId }
        scrollToSelected(index)

        viewModel.progress.value = (progress).roundToInt()
        viewModel.isLoading.value = isLoading
        viewModel.isSaved.value = isSaved
    }

    /** The colour rows' adapter (FragmentResultObserver kind 1 fills it). */
    val borderAdapter: ItemAdapter<BaseItem> get() = adapter

    /** Syncs the screen with the selected sticker (the dispatchers' name for [updateUi]). */
    fun refreshSelection() = updateUi()

    fun scrollToSelected(index: Int) {
        // indexOfFirst gives -1 when nothing matches, so that case is handled before scrolling.
        if (index == -1) {
            adapter.clearSelection()
        } else {
            adapter.select(index)
            ScrollHelper.scrollToCenter(recyclerView, index, R.dimen._34sdp, R.dimen._4sdp, R.dimen._70sdp)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.mode = 1
        adapter.setOnItemClickListener(BorderItemClickListener(this))
        recyclerView.adapter = adapter

        // Without arguments the fragment starts in ChoiceOff mode.
        borderMode = arguments?.getParcelable<ParcelableChoice>("extrasTransitionData") ?: ParcelableChoice.ChoiceOff
        val observer = ConsumerSingleObserver(BorderLoadObserver(viewModel, 1), ErrorConsumer)
        Single.fromCallable(BorderDataSource)
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.ui())
            .subscribe(observer)
        viewModel.disposables.add(observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val isBackgroundFilter = true

    companion object {
        fun createArguments(choice: ParcelableChoice): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("extrasTransitionData", choice)
            return bundle
        }

        /**
         * A bar left at 0 gets a default size when a colour is picked, so a colour choice never
         * applies an invisible border: 50 for text border or outline, 10 for bitmap.
         */
        fun resetSeekBarDefault(fragment: BorderFragment) {
            if (fragment.skBorderSize.progress == 0) {
                when (fragment.borderMode) {
                    is ParcelableChoice.ChoiceOff, is ParcelableChoice.ChoiceOn -> fragment.skBorderSize.progress = 50
                    is ParcelableChoice.ChoiceAuto -> fragment.skBorderSize.progress = 10
                     else -> {}
                }
            }
        }

        fun applyBorder(fragment: BorderFragment, itemId: Int) {
            val layerData = fragment.activityViewModel.selectedSticker.value ?: return
            val borderSize = fragment.skBorderSize.progress.toFloat()
            // The same bar value is clamped per mode, e.g. progress 50 gives 20 in ChoiceOff but
            // 35 in ChoiceOn.
            val finalSize = when (fragment.borderMode) {
                is ParcelableChoice.ChoiceOff -> (borderSize).coerceIn(0F, 20F)
                is ParcelableChoice.ChoiceOn -> (borderSize).coerceIn(0F, 35F)
                is ParcelableChoice.ChoiceAuto -> (borderSize).coerceIn(0F, 20F)
                else -> 0f
            }
            when (layerData) {
                is TextSticker -> {
                    when (fragment.borderMode) {
                        is ParcelableChoice.ChoiceOff -> layerData.setBorder(itemId, finalSize)
                        is ParcelableChoice.ChoiceOn -> layerData.setOutline(itemId, finalSize)
                        else -> {}
                    }
                    // Text stickers commit at once; bitmap borders are built by the view model
                    // instead.
                    fragment.refresh()
                }
                is BitmapSticker -> {
                    fragment.viewModel.createBitmapBorder(layerData.bitmap, itemId, finalSize)
                }
            }
            fragment.activityViewModel.invalidateSticker()
        }
    }
}
