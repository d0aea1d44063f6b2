/*
 * Edits the shadow of the selected text sticker, applied either to its text effect (ChoiceOff) or
 * to its background effect (ChoiceOn), as chosen by the fragment arguments. setupViews attaches
 * the colour list adapter and loads the colours in the background, and onViewReady observes the
 * items and the selected sticker and attaches one listener to the blur and X/Y offset sliders.
 * Dragging a slider rewrites radius and offsets on the existing ShadowTextEffect, and picking a
 * colour through updateShadow builds a new effect. refreshSliders copies an effect back into the
 * view model's progress fields, and found views are cached by id until the view is destroyed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import kotlin.math.roundToInt
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import app.brush2.TextEffect.ShadowTextEffect
import app.decorator.ResultConsumer
import app.editor.observers.FragmentUpdateObserver
import app.fonts.choice.ParcelableChoice
import app.fonts.choice.ParcelableChoice.ChoiceOff
import app.fonts.choice.ParcelableChoice.ChoiceOn
import app.scene.Schedulers as AppSchedulers
import app.sticker3.TextSticker
import app.ui.fragment.BaseEditorFragment
import app.util.display.DisplayDimensions
import app.widget.SimpleSeekBarListener
import adapter2.ItemAdapter
import colors.ShadowColorsCallable
import com.albevio.piceditor.photoeffect.view.ISeekBar
import errors.ErrorLogger
import shadow.ShadowItemClickListener
import shadow.ShadowListUpdater
import shadow.ShadowViewModel
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver
import ui.items.BaseItem
import ui.items.ColorItem
import scroll.ScrollHelper
import timewarp.scan.video.timewarpscan.R

class ShadowFragment : BaseEditorFragment<ShadowViewModel>(
    R.layout.fragment_feature_shadow,
    ShadowViewModel::class.java
) {

    /**
     * Maps view ids to views already found, so getCachedView searches the hierarchy once per id.
     */
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Decides which sticker effect each read and write uses, and stays ChoiceOff unless the
     * arguments say otherwise.
     */
    var transitionType: ParcelableChoice = ChoiceOff
    val adapter by lazy { ItemAdapter<BaseItem>() }
    /**
     * This one instance serves all three sliders, and it reads every slider each time any of them
     * moves.
     */
    val seekBarListener = ShadowSeekBarListener()

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.mode = 1
        adapter.setOnItemClickListener(ShadowItemClickListener(this))
        getCachedView<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        // A missing argument falls back to ChoiceOff, using the same key that createArguments
        // writes.
        transitionType = arguments?.getParcelable<ParcelableChoice>("extrasTransitionData") ?: ChoiceOff
        // Loads the shadow colours off the main thread and hands the result to the view model
        val viewModel = viewModel
        val colors = Single.fromCallable(ShadowColorsCallable)
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.ui())
        val observer = CallbackObserver(ResultConsumer(viewModel, 1), ErrorLogger)
        colors.subscribe(observer)
        // The observer is kept in the view model's disposables instead of being left unreferenced
        // after subscribe.
        viewModel.disposables.add(observer)
    }

    override fun onViewReady() {
        viewModel.items.observe(viewLifecycleOwner, ShadowListUpdater(this))
        // Changes to the selected sticker reach this fragment through the observer.
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 1))
        getCachedView<ISeekBar>(R.id.skBlur)!!.setOnSeekBarChangeListener(seekBarListener)
        getCachedView<ISeekBar>(R.id.skOffsetX)!!.setOnSeekBarChangeListener(seekBarListener)
        getCachedView<ISeekBar>(R.id.skOffsetY)!!.setOnSeekBarChangeListener(seekBarListener)
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied after the view is torn down, so a recreated view never gets views
        // from the old hierarchy.
        clearCache()
    }

    public override val isBackgroundFilter: Boolean = true

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> getCachedView(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            // This returns null without caching when the view does not exist yet or the id is not
            // in it, so a later call tries again.
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T?
    }

    //    region Effect
    fun selectItem(position: Int) {
        // indexOfFirst in refreshSliders gives -1 (NO_POSITION) when no colour matches, and that
        // case clears the selection.
        if (position != RecyclerView.NO_POSITION) {
            adapter.select(position)
            ScrollHelper.scrollToCenter(getCachedView<RecyclerView>(R.id.recyclerView)!!, position,
                R.dimen._34sdp, R.dimen._4sdp)
        } else {
            adapter.clearSelection()
        }
    }

    fun refreshSliders() {
        val textSticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
        val items = viewModel.items.value ?: return
        // Any ParcelableChoice other than the two known ones gives no effect, which then clears
        // the selection below.
        val effect = when (transitionType) {
            ChoiceOff -> textSticker.state.stateTextEffect
            ChoiceOn -> textSticker.state.stateBackground.effect
            else -> null
        }

        if (effect is ShadowTextEffect) {
            // Colours match only by exact int equality, so a shadow colour that is not in the list
            // selects nothing.
            val shadowIndex = items.indexOfFirst { it is ColorItem && it.colorData.value == effect.color }
            selectItem(shadowIndex)
            // Blur progress is the radius clamped to 1 up to the screen density, then rounded. For
            // example, radius 0.4 gives 1, and radius 5 on density 3 gives 3.
            val blurProgress = ((effect.radius).coerceIn(1.0f, DisplayDimensions.density)).roundToInt()
            val offsetXProgress = valueToProgress(effect.dx)
            val offsetYProgress = valueToProgress(effect.dy)
            viewModel.blurProgress.set(blurProgress)
            viewModel.offsetXProgress.set(offsetXProgress)
            viewModel.offsetYProgress.set(offsetYProgress)
        } else {
            adapter.clearSelection()
        }
    }
    //    endregion Effect

    inner class ShadowSeekBarListener : SimpleSeekBarListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set from code is ignored, so only a user drag rewrites the effect.
            if (!fromUser) return

            val sticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
            // All three sliders are read again instead of only the moved one, so the effect always
            // reflects the full current slider state.
            val dx = progressToValue(getCachedView<ISeekBar>(R.id.skOffsetX)!!.progress)
            val dy = progressToValue(getCachedView<ISeekBar>(R.id.skOffsetY)!!.progress)
            val blur = getCachedView<ISeekBar>(R.id.skBlur)!!.progress.toFloat()
            // Progress 0 still gives radius 1. The upper bound is the screen density, so on
            // density 2 any progress above 2 gives 2.
            val radius = (blur).coerceIn(1.0f, DisplayDimensions.density)

            when (transitionType) {
                is ChoiceOff -> {
                    // The existing effect object is changed in place and then handed back, so its
                    // colour is kept. If there is no shadow effect, nothing changes.
                    val effect = sticker.state.stateTextEffect
                    if (effect is ShadowTextEffect) {
                        effect.radius = radius
                        effect.dx = dx
                        effect.dy = dy
                        sticker.setOutlineEffect(effect)
                    }
                }

                is ChoiceOn -> {
                    val effect = sticker.state.stateBackground.effect
                    if (effect is ShadowTextEffect) {
                        effect.radius = radius
                        effect.dx = dx
                        effect.dy = dy
                        sticker.setEffect(effect)
                    }
                }

                else -> {}
            }

            // Redraw is requested even when no effect was changed.
            activityViewModel.invalidateSticker()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Once the drag ends, refresh runs, the same step updateShadow takes after applying a
            // colour.
            refresh()
        }
    }

    // Offset sliders are centred at 50
    fun progressToValue(progress: Int): Float {
        // Progress 0 to 100 maps to -16 to 16 in steps of 0.32, e.g. 60 gives 3.2 and 0 gives -16.
        // The centre value 50 gives 0.
        return (progress - 50) * 0.32f
    }

    /**
     * Inverse of progressToValue with rounding, for example 3.2 gives 10 + 50 = 60. Values beyond
     * ±16 give progress outside 0 to 100.
     */
    fun valueToProgress(value: Float): Int {
        return (value / 16.0f * 50).roundToInt() + 50
    }

    companion object {
        fun createArguments(type: ParcelableChoice): Bundle {
            val result = Bundle()
            result.putParcelable("extrasTransitionData", type)
            return result
        }

        @JvmStatic
        fun updateShadow(fragment: ShadowFragment, color: Int) {
            val sticker = fragment.activityViewModel.selectedSticker.value as? TextSticker ?: return
            val dx = fragment.progressToValue(fragment.getCachedView<ISeekBar>(R.id.skOffsetX)!!.progress)
            val dy = fragment.progressToValue(fragment.getCachedView<ISeekBar>(R.id.skOffsetY)!!.progress)
            val blur = fragment.getCachedView<ISeekBar>(R.id.skBlur)!!.progress.toFloat()
            val radius = (blur).coerceIn(1.0f, DisplayDimensions.density)
            // A new effect is built from the tapped colour and the current slider values, so a
            // colour pick works even when the sticker had no shadow before.
            val shadow = ShadowTextEffect(color, radius, dx, dy)

            when (fragment.transitionType) {
                is ChoiceOff -> sticker.setOutlineEffect(shadow)
                is ChoiceOn -> sticker.setEffect(shadow)
                else -> {}
            }

            fragment.activityViewModel.invalidateSticker()
            fragment.refresh()
        }

        @JvmStatic
        fun syncSeekBars(fragment: ShadowFragment) {
            val sticker = fragment.activityViewModel.selectedSticker.value as? TextSticker ?: return

            val skOffsetX = fragment.getCachedView<ISeekBar>(R.id.skOffsetX)!!
            // The default offset 5 maps to 15.625 rounded to 16, then plus 50, so 66. Reading that
            // back gives 5.12.
            resetSeekBar(sticker, skOffsetX, fragment.valueToProgress(5f))
            val skOffsetY = fragment.getCachedView<ISeekBar>(R.id.skOffsetY)!!
            resetSeekBar(sticker, skOffsetY, fragment.valueToProgress(5f))
            val skBlur = fragment.getCachedView<ISeekBar>(R.id.skBlur)!!
            // The default blur is 5 clamped to the density and rounded, so it is 3 on density 3.
            resetSeekBar(sticker, skBlur, ((5.0f).coerceIn(1.0f, DisplayDimensions.density)).roundToInt())
        }

        @JvmStatic
        fun resetSeekBar(
            sticker: TextSticker,
            seekBar: AppCompatSeekBar,
            default: Int
        ) {
            // A slider is reset when it sits at 0 or when the text effect is not a shadow. Only
            // stateTextEffect is checked, whichever transitionType is active.
            if (seekBar.progress == 0 || sticker.state.stateTextEffect !is ShadowTextEffect) {
                seekBar.progress = default
            }
        }
    }
}
