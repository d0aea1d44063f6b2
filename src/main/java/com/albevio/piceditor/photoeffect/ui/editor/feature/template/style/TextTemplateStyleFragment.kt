/*
 * Controls the style of the selected text-template sticker: template type, invert and line
 * spacing, each applied by re-rendering through the view model. Templates load off the UI thread,
 * with LoadingConsumer calls on subscribe and on finish. The packs list then fills the adapter.
 * Each selected-sticker change runs syncSelection, which shows the sticker's type, invert flag and
 * spacing position. A line-spacing drag renders on each user step without undo, and lifting the
 * finger calls saveToHistory once. applyStyle puts a confirm dialog in front of non-free templates
 * when ads can be shown.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.template.style

import adapter2.ItemAdapter
import android.os.Bundle
import android.widget.SeekBar
import kotlin.math.roundToInt
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import catalog.TemplateListLoader
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.dialog.confirm.ConfirmDialogFragment
import app.ui.feature.BaseFeatureFragment
import app.fonts.TextTemplateType
import io.reactivex.rxjava3.core.Single
import ui.items.BaseItem
import ui.items.TextTemplateItem as StyleItem
import loaders.ViewModelConsumer
import errors.ErrorLogger
import app.camera2.PreviewItemMapper
import app.scene.Schedulers as AppSchedulers
import app.sticker4.StickerDrawable
import app.editor.Tier
import tasks.LoadingConsumer
import template.InvertClickListener
import app.editor.template.TemplateLoadTask as TemplateDialogListener
import app.editor.template.TemplateItemClickListener
import app.editor.template.TemplateLoadTask
import app.editor.template.TemplateStyleViewModel
import timewarp.scan.video.timewarpscan.R
import scroll.ScrollHelper
import app.widget.SimpleSeekBarListener

class TextTemplateStyleFragment : BaseFeatureFragment<TemplateStyleViewModel>(
    R.layout.fragment_feature_text_template_style,
    TemplateStyleViewModel::class.java
) {

    companion object {
        const val NO_POSITION = -1

        @JvmStatic
        fun applyStyle(
            fragment: TextTemplateStyleFragment,
            item: StyleItem,
            position: Int
        ) {
            val editorActivity = fragment.activity as? EditorActivity ?: return
            // A template is applied at once when its tiers include FREE or when ads cannot be
            // shown. Otherwise the choice is passed to TemplateDialogListener and waits for the
            // dialog.
            if (!item.templates.contains(Tier.FREE) && editorActivity.adManager.canShowAds()) {
                val builder = ConfirmDialogFragment.createBuilder(fragment.requireContext())
                builder.setTitle(R.string.title_support_show_ads)
                builder.setMessage(R.string.message_support_show_ads)
                builder.setConfirmText(R.string.dlg_ok)
                builder.setCancelText(R.string.dlg_cancel)
                builder.listener = TemplateDialogListener(fragment, editorActivity, item, position)
                builder.build()
                    .showOnce(fragment.childFragmentManager)
            } else {
                fragment.selectStyle(item.fontData, position)
            }
        }
    }

    val adapter by lazy { ItemAdapter<BaseItem>() }
    val lineSpacing: Float
        get() {
            // Maps seek progress linearly onto 0.005 to 0.3. Progress 0 gives 0.005, progress 50
            // gives 0.005 + 0.5 × 0.295 = 0.1525, and progress 100 gives 0.3.
            return 0.005F + requireView().findViewById<ISeekBar>(R.id.skLineSpacing).progress / 100F * (0.3F - 0.005F)
        }

    fun scrollToType(position: Int) {
        // Marks the item selected before scrolling so the highlight and the centered row agree.
        adapter.select(position)
        ScrollHelper.scrollToCenter(
            recyclerView = requireView().findViewById(R.id.recyclerViewType),
            position = position,
            itemSizeRes = R.dimen._52sdp,
            marginRes = R.dimen._4sdp,
            offsetRes = R.dimen._42sdp
        )
    }

    fun syncSelection() {
        val items = viewModel.packs.value ?: return
        val drawable = activityViewModel.selectedSticker.value as? StickerDrawable ?: return
        // Compares each style's fontData with the sticker's type. An unmapped type name matches
        // nothing, so the selection is cleared.
        val typePosition = items.indexOfFirst {
            it is StyleItem && it.fontData == TextTemplateType.fromTypeName(drawable.textState.type)
        }
        if (typePosition != NO_POSITION) {
            scrollToType(typePosition)
        } else {
            adapter.clearSelection()
        }
        // Sets the switch from the stored invert flag.
        requireView().findViewById<SwitchCompat>(R.id.swInvert).isChecked = drawable.textState.invert
        // Inverse of lineSpacing: the value is clamped, then scaled to 0–100. A spacing of 0.1525
        // gives (0.1475 / 0.295) × 100 = 50, and 0.5 is clamped to 0.3 and gives 100.
        viewModel.selectedPosition.value =
            ((drawable.textState.lineSpace.coerceIn(0.005F, 0.3F) - 0.005F) / (0.3F - 0.005F) * 100).roundToInt()
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel.packs.observe(viewLifecycleOwner, this::updatePacks)
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, this::onSelectedState)
        requireView().findViewById<ISeekBar>(R.id.skLineSpacing)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags render, so progress set from code triggers no render.
                    if (fromUser) {
                        text2image()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Records one history step when the drag ends, since each render during the
                    // drag was not undoable.
                    saveToHistory()
                }
            })
        // The switch's own click handler handles invert; this class reads the flag only in
        // syncSelection.
        requireView().findViewById<SwitchCompat>(R.id.swInvert).setOnClickListener(InvertClickListener(this, 0))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.setItemLongClickListener(TemplateItemClickListener(this))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewType).adapter = adapter
        val viewModel = viewModel
        // The template list is mapped to preview items on the io scheduler and delivered on the UI
        // scheduler.
        viewModel.disposables.add(
            Single.fromCallable(TemplateListLoader.instance)
                .map(PreviewItemMapper.INSTANCE::apply)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.ui())
                .doOnSubscribe(LoadingConsumer(viewModel, 2))
                .doFinally(LoadingConsumer(viewModel, 3))
                .subscribe(app.state.StateErrorConsumer(viewModel, 1)::accept, ErrorLogger)
        )
    }

    override fun isSubFeature(): Boolean = true


    private fun updatePacks(items: List<BaseItem>?) {
        adapter.setItems(items.orEmpty())

    }

    private fun onSelectedState(state: Any?) {
        if (state !is StickerDrawable) return
        syncSelection()
    }

    fun selectStyle(type: TextTemplateType, position: Int) {
        val drawable = activityViewModel.selectedSticker.value as? StickerDrawable ?: return
        // Must be read before render and scroll, because scrollToType changes which item is
        // selected.
        val isSelected = adapter.isSelected(position)
        // Tapping the already selected style re-rolls the seed
        val randomSeed =
            if (isSelected)
                // For example, tapping the selected style with seed 4 renders with seed 5. Picking
                // a different style resets the seed to 1.
                1L + drawable.textState.seed
            else
                1L
        // Line spacing comes from the slider, not from the stored text state.
        viewModel.render(
            text = drawable.textState.text,
            seed = randomSeed,
            color = drawable.textState.color,
            type = type,
            invert = drawable.textState.invert,
            lineSpace = lineSpacing
        )
        // A re-tap of the selected style only re-renders; the list is not scrolled.
        if (!isSelected) {
            scrollToType(position)
        }
    }

    /**
     * Re-renders with the current text state and the slider's spacing, and adds no undo step.
     */
    private fun text2image() {
        val drawable = activityViewModel.selectedSticker.value as? StickerDrawable ?: return
        val textState = drawable.textState ?: return
        val currentType = TextTemplateType.fromTypeName(textState.type) ?: return
        viewModel.render(
            text = textState.text,
            seed = textState.seed,
            color = textState.color,
            type = currentType,
            invert = textState.invert,
            lineSpace = lineSpacing,
            undoable = false
        )
    }

    /** One undo step for the line spacing just dragged (the drag's renders made none). */
    fun saveToHistory() = refresh()
}
