/*
 * Colours chosen parts of the selected text sticker's text. A preview TextView shows the sticker's
 * text with a SelectionController over it, and a RecyclerView lists the view model's words.
 * applyColor puts a ForegroundColorSpan over the preview's current selection and passes the same
 * bounds to the view model's colorWord. setupViews builds the controller and onDestroyView
 * releases and clears it, so after that applyColor and the sticker observer no longer touch a
 * selection.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat as ColorCompat
import app.ui.fragment.BaseEditorFragment
import ui.selection.SelectionController
import ui.selection.release
import ui.selection.selectionRange
import listener.WordSelectionListener as SelectionHost
import app.sticker3.TextSticker
import app.sticker3.text
import app.editor.textcolor.ColorWordItemClickListener
import app.editor.textcolor.PageViewModel
import timewarp.scan.video.timewarpscan.R

/**
 * Đổi màu chữ theo vùng chọn.
 * (UI chọn range + chọn màu. Khi apply màu, set ForegroundColorSpan cho đoạn đang chọn.)
 */
class TextColorWordFragmentEditor :
    BaseEditorFragment<PageViewModel>(
        R.layout.fragment_feature_text_color_word,
        PageViewModel::class.java
    ) {

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Built on first access through ColorWordAdapterFactory and kept for the fragment's lifetime.
     */
    val adapter by lazy(ColorWordAdapterFactory)

    @JvmField
    var selectionController: SelectionController? = null

    override fun onViewReady() {
        // A new word list replaces the adapter's contents, while colour-state changes only redraw
        // the existing rows.
        viewModel.words.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        viewModel.colorState.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        viewModel.colorState.observe(viewLifecycleOwner, app.ui.observer.ProgressObserver(this, 0))

        activityViewModel.selectedSticker.observe(viewLifecycleOwner) { stick ->
            val sticker = stick as? TextSticker ?: return@observe
            (findViewCached(R.id.textPreview) as TextView)
                .setText(sticker.text, TextView.BufferType.SPANNABLE)
            // The controller selected the preview's text when it had none yet: it selects the whole text now.
            selectionController?.setSelectionRange(0, sticker.text.length)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // set click listener
        adapter.setOnItemClickListener(ColorWordItemClickListener(this))
        // init recycler...
        (findViewCached(R.id.recyclerView) as RecyclerView).run {
            // The name is qualified because inside run the bare name adapter means the
            // RecyclerView's own property.
            adapter = this@TextColorWordFragmentEditor.adapter
        }
        val preView = findViewCached(R.id.textPreview) as TextView
        selectionController =
            SelectionController(
                SelectionController.HandleStyle(preView).apply {
                    cursorColor =
                        ColorCompat.getColor(requireContext(), R.color.color_cursor)
                    selectionColor =
                        ColorCompat.getColor(requireContext(), R.color.color_selection_text_hightlight)
                    radius = 24f
                }
            )
        selectionController?.host = SelectionHost(this)
        viewModel.loadColors()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // The controller is released and nulled before super, so later applyColor calls find no
        // controller and return early.
        selectionController?.release()
        selectionController = null
        super.onDestroyView()
        clearCache()
    }

    override val isBackgroundFilter = true

    fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /** Colours the selected range of the preview (the colour list's pick). */
    fun applyColor(color: Int) = applyColor(this, color)

    companion object {
        const val defaultStart: Int = 0


        // hàm đổi màu chữ preview
        fun applyColor(editor: TextColorWordFragmentEditor, color: Int) {
            // Without a controller or a selection range, nothing is coloured and the view model is
            // not called.
            val range = editor.selectionController?.selectionRange() ?: return
            val ss = editor.findViewCached(R.id.textPreview) as TextView
            val text = ss.text as? SpannableString
            // When the preview text is not a SpannableString, maxLength is 0, so both bounds
            // become 0.
            val maxLength = text?.length ?: 0
            // A null start becomes 0, and the start is clamped to the text length.
            val start = range.first?.let { it.coerceIn(0, maxLength) } ?: 0
            // end là exclusive cho setSpan
            val end = ((range.second ?: 0) + 1).coerceIn(0, maxLength)
            text?.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The view model gets the clamped bounds, not the raw selection.
            editor.viewModel.colorWord(start, end, color)
        }
    }
}
