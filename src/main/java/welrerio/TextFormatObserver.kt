/*
 * Refreshes the text format screen from a selected-sticker event. Only text stickers count, and
 * only while the fragment has a view; the alignment buttons and each style button then take the
 * sticker's current state.
 */
package welrerio

import android.view.View
import androidx.lifecycle.Observer
import app.brush2.TextStyle
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.format.TextFormatFragmentEditor
import events.UiEvent
import timewarp.scan.video.timewarpscan.R

/**
 * The format screen follows the selected text ([kind] 2, the only kind): its alignment button and
 * its style buttons (bold, italic, underline, strike) show the text's state.
 */
class TextFormatObserver(private val fragment: TextFormatFragmentEditor, private val kind: Int) : Observer<UiEvent?> {
    override fun onChanged(value: UiEvent?) {
        // Any other sticker type, or null, leaves the buttons as they are.
        val sticker = value as? TextSticker ?: return
        val view = fragment.view ?: return
        fragment.updateAlignButtons(sticker.state.alignment)
        listOf(
            R.id.itemBold to TextStyle.BoldStyle,
            R.id.itemItalic to TextStyle.ItalicStyle,
            R.id.itemUnderline to TextStyle.UnderScoreStyle,
            R.id.itemStrike to TextStyle.StrikeStyle,
        ).forEach { (id, style) ->
            view.findViewById<View>(id)?.let { fragment.updateStyleState(it, style, sticker.state.styles) }
        }
    }
}
