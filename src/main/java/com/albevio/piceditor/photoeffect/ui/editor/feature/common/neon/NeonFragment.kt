/*
 * Lets the user give the selected text sticker a neon glow. A colour list is built on the io
 * scheduler and published to the view model's items, which feed the adapter. A radius bar maps its
 * progress onto 1–25. transitionData comes from the arguments and picks the target: ChoiceOff
 * writes the effect with setOutlineEffect, and ChoiceOn writes it with setEffect and reads it back
 * from the background effect. Each time the selected sticker changes, the bar gets a default
 * radius if needed and the list selection is matched to the sticker's neon colour. Views are found
 * through a cache that is cleared when the view hierarchy is destroyed.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import catalog.ColorListBuilder
import catalog.PaletteLoader
import app.fonts.choice.ParcelableChoice
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.ui.fragment.BaseEditorFragment
import app.brush2.TextEffect
import extensions.scrollToThumbnail
import io.reactivex.rxjava3.core.Single
import kotlin.math.roundToInt
import ui.items.BaseItem
import ui.items.ColorItem
import app.neon.NeonItemClickListener
import app.neon.NeonItemsViewModel
import adapter2.ItemAdapter
import app.scene.Schedulers as SchedulerProvider
import seekbar.progressToValue
import seekbar.valueToProgress
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class NeonFragment : BaseEditorFragment<NeonItemsViewModel>(
    R.layout.fragment_feature_neon, NeonItemsViewModel::class.java
) {
    val adapter by lazy { ItemAdapter<BaseItem>() }


    /**
     * Keyed by view id. Only non-null lookups are stored, and the map is cleared in onDestroyView
     * so a recreated hierarchy never gets views from the old one.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Stays ChoiceOff until setupViews reads the arguments. Any subtype other than ChoiceOff or
     * ChoiceOn makes applying and syncing do nothing.
     */
    var transitionData: ParcelableChoice = ParcelableChoice.ChoiceOff

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.setOnItemClickListener(NeonItemClickListener(this))
        findViewCached<RecyclerView>(R.id.recyclerView).adapter = adapter
        transitionData =
            arguments?.getParcelable<ParcelableChoice>("extrasTransitionData") ?: ParcelableChoice.ChoiceOff
        // Builds the color items in the background and publishes them on the main thread
        val model = viewModel
        // Failures are only printed, and the items stay unset. Until items arrive,
        // syncSelectionWithEffect returns early.
        val disposable = Single.fromCallable(PaletteLoader.COLORS)
            .map(ColorListBuilder(true))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({ model.items.value = it as List<BaseItem> }, { it.printStackTrace() })
        // The subscription is kept in the view model's disposables, not held by the fragment.
        model.disposables.add(disposable)
    }

    override fun onViewReady() {
        viewModel.items.observe(viewLifecycleOwner, background.gradients.ui.ListResultObserver(this, 1))
        activityViewModel.selectedSticker.observe(viewLifecycleOwner) {
            // The bar gets its default radius before the list selection is matched to the newly
            // selected sticker.
            resetRadiusIfNeeded(this)
            syncSelectionWithEffect()
        }
        findViewCached<ISeekBar>(R.id.skRadius).setOnSeekBarChangeListener(object :
            SimpleSeekBarListener() {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only drags write the effect, so programmatic progress changes such as
                // resetRadiusIfNeeded do not touch the sticker.
                if (fromUser) {
                    val v = activityViewModel.selectedSticker.value as? TextSticker ?: return
                    val textEffect = v.state.stateTextEffect as? TextEffect.NeonTextEffect ?: return
                    // The radius is changed in place on the sticker's existing neon effect, mapped
                    // from progress into 1–25, and then written back with the setter that
                    // transitionData picks.
                    textEffect.radius = progress.progressToValue(1f, 25f)
                    when (transitionData) {
                        is ParcelableChoice.ChoiceOff -> v.setOutlineEffect(textEffect)
                        is ParcelableChoice.ChoiceOn -> v.setEffect(textEffect)
                        else -> {}
                    }
                    activityViewModel.invalidateSticker()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The change is recorded once, when the drag ends, not on each step.
                refresh()
            }
        })
    }

    /**
     * Returns early if there is no text sticker or the items have not loaded. If the effect is not
     * neon, the selection is cleared.
     */
    fun syncSelectionWithEffect() {
        val stickerTextEffect = activityViewModel.selectedSticker.value as? TextSticker ?: return
        val colors = viewModel.items.value ?: return
        val effect = when (transitionData) {
            is ParcelableChoice.ChoiceOff -> stickerTextEffect.state.stateTextEffect
            is ParcelableChoice.ChoiceOn -> stickerTextEffect.state.stateBackground.effect
            else -> null
        } as? TextEffect.NeonTextEffect
        if (effect == null) {
            adapter.clearSelection()
            return
        }
        // Matches the first ColorItem whose colour value equals the effect's colour. It gives -1
        // if no item matches, and selectItem turns that into clearing the selection.
        val position = colors.indexOfFirst { (it as? ColorItem)?.colorData?.value == effect.color }
        selectItem(position)
        // The radius is converted back to progress and stored in the view model's selectedIndex,
        // not set on the bar directly.
        viewModel.selectedIndex.value = effect.radius.valueToProgress(1f, 25f).roundToInt()
    }

    /** Before a picked colour applies: gives the radius bar its default when it is unset (the colour picker's step). */
    fun applySlider() = resetRadiusIfNeeded(this)

    /** Applies [color] as the neon colour with the bar's radius. */
    fun onProgressChanged(color: Int) = applyNeonAt(this, color)

    fun selectItem(index: Int) {
        // NO_POSITION is -1, the same value indexOfFirst returns when nothing matches.
        if (index != RecyclerView.NO_POSITION) {
            adapter.select(index)
            findViewCached<RecyclerView>(R.id.recyclerView).scrollToThumbnail(
                index,
                R.dimen._34sdp,
                R.dimen._4sdp
            )
        } else {
            adapter.clearSelection()
        }
    }

    companion object {

        @JvmStatic
        fun applyNeonAt(neon: NeonFragment, color: Int) {
            val v = neon.activityViewModel.selectedSticker.value as? TextSticker ?: return
            // The radius comes from the bar, so the bar should hold a valid value before a colour
            // is applied.
            val neonRadius = neon.findViewCached<ISeekBar>(R.id.skRadius).progress.progressToValue(1f, 25f)
            // A new effect object replaces the old one rather than editing it, unlike the drag
            // path.
            val textEffect = TextEffect.NeonTextEffect(color, neonRadius)
            when (neon.transitionData) {
                is ParcelableChoice.ChoiceOff -> v.setOutlineEffect(textEffect)
                is ParcelableChoice.ChoiceOn -> v.setEffect(textEffect)
                else -> {}
            }
            neon.activityViewModel.invalidateSticker()
            neon.refresh()
        }

        @JvmStatic
        fun resetRadiusIfNeeded(neon: NeonFragment) {
            val v = neon.activityViewModel.selectedSticker.value as? TextSticker ?: return
            // The bar is reset when it sits at 0 or when the sticker's text effect is not yet
            // neon. The default radius 16 is converted to progress and rounded.
            if (neon.findViewCached<ISeekBar>(R.id.skRadius).progress == 0
                || v.state.stateTextEffect !is TextEffect.NeonTextEffect
            ) {
                neon.findViewCached<ISeekBar>(R.id.skRadius).progress =
                    16f.valueToProgress(1f, 25f).roundToInt()
            }
        }
    }

    // Looks a view up once and keeps it until the view hierarchy is destroyed
    private inline fun <reified T : View> findViewCached(@IdRes id: Int): T {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) viewCache[id] = cached
        }
        // If no view has the id, null reaches this cast and fails at runtime for a non-null T.
        return cached as T
    }

    override fun clearCache() = viewCache.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the superclass has torn down the view.
        clearCache()
    }
}
