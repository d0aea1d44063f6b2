package app.editor.textcolor

import androidx.lifecycle.Observer
import app.brush2.Background
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor

/**
 * The colour-word screen's word colours ([PageViewModel.colorState]) put on the selected text
 * sticker (app.ui.observer.ProgressObserver's default kind; the screen registers this observer, not that dispatcher): the
 * sticker's text colour becomes the word colouring, the canvas redraws and the step is recorded.
 */
class WordColorObserver(private val fragment: TextColorWordFragmentEditor) : Observer<Background.WordBackground> {
    override fun onChanged(value: Background.WordBackground) {
        val sticker = fragment.activityViewModel.selectedSticker.value as? TextSticker ?: return
        sticker.setTextColor(value)
        fragment.activityViewModel.invalidateSticker()
        fragment.refresh()
    }
}
