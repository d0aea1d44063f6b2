/*
 * Edits the alignment and the set of text styles of the selected text sticker and keeps the format
 * buttons' activated states matching it. In onViewReady a TextFormatObserver is registered on the
 * activity's selected sticker. Each edit follows the same order: return if the selection is not a
 * TextSticker, change the sticker state, relayout, call invalidateSticker, update the buttons,
 * then call refresh.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.format

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ui.fragment.BaseEditorFragment
import welrerio.TextFormatObserver
import app.brush2.TextAlignment
import app.brush2.TextStyle
import app.sticker3.TextSticker
import placeholder.PlaceholderViewModel as EmptyViewModel
import app.sticker3.styles
import app.sticker3.updateAlignment
import app.sticker3.updateStyles
import timewarp.scan.video.timewarpscan.R

class TextFormatFragmentEditor : BaseEditorFragment<EmptyViewModel>(
    R.layout.fragment_feature_text_format,
    EmptyViewModel::class.java
) {
    override fun setupViews(savedInstanceState: Bundle?) {}
    override fun onViewReady() {

        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the
        // fragment's view is destroyed.
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, TextFormatObserver(this, 2))
    }

    fun selectAlignment(view: View, align: TextAlignment) {
        // If nothing is selected, or the selection is not a text sticker, the call does nothing.
        val current = activityViewModel.selectedSticker.value as? TextSticker ?: return
        current.state.updateAlignment(align)
        current.updateLayout(true)

        // The view model is notified only after the sticker's state and layout have been updated.
        activityViewModel.invalidateSticker()
        updateAlignButtons(align)
        refresh()
    }

    fun toggleStyle(view: View, style: TextStyle) {
        val current = activityViewModel.selectedSticker.value as? TextSticker ?: return
        // Copying into a hash set means adding a style that is already present, or removing one
        // that is absent, leaves the set unchanged.
        val currentStyles = current.state.styles().toHashSet()

        // The button's activated flag is the toggle source. An activated button means the style is
        // on, so a tap removes it: styles [S] on an activated view become [].
        val isActivate = !view.isActivated
        if (isActivate) {
            currentStyles.add(style)
        } else {
            currentStyles.remove(style)
        }

        current.state.updateStyles(currentStyles.toList())
        // Unlike an alignment change, a style change also rebuilds the text renderer before the
        // relayout.
        current.textRenderer.rebuild()
        current.updateLayout(true)
        // The button flag is set only after the sticker has been updated, so it reflects the
        // stored style set.
        view.isActivated = isActivate

        activityViewModel.invalidateSticker()
        refresh()
    }

    fun updateStyleState
(view: View, style: TextStyle, styles: List<TextStyle>) {
        view.isActivated = styles.any { it == style }
    }

    /**
     * All three buttons are cleared first, so at most one alignment button stays activated.
     */
    fun updateAlignButtons(align: TextAlignment) {
        requireView().findViewById<AppCompatImageView>(R.id.itemAlignLeft).isActivated = false
        requireView().findViewById<AppCompatImageView>(R.id.itemAlignCenter).isActivated = false
        requireView().findViewById<AppCompatImageView>(R.id.itemAlignRight).isActivated = false
        when (align) {
            TextAlignment.ALIGN_LEFT -> {
                requireView().findViewById<AppCompatImageView>(R.id.itemAlignLeft).isActivated = true
            }

            TextAlignment.ALIGN_CENTER -> {
                requireView().findViewById<AppCompatImageView>(R.id.itemAlignCenter).isActivated =
                    true
            }

            TextAlignment.ALIGN_RIGHT -> {
                requireView().findViewById<AppCompatImageView>(R.id.itemAlignRight).isActivated =
                    true
            }
        }
    }
}
