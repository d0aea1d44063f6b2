/*
 * Writes the fill switch's state into the selected text sticker's border fill flag, then redraws
 * the sticker and refreshes the screen.
 */
package border

import android.widget.CompoundButton
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment

/**
 * The border screen's fill switch: on, a text sticker's letters are filled inside their border;
 * off, only the border is drawn (the text is knocked out). Only a user's toggle changes the sticker.
 */
class BorderFillCheckListener(private val fragment: BorderFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is false for setChecked calls made from code, such as a refresh showing the
        // sticker's state, so those never write back.
        if (!buttonView.isPressed) return
        // No selection, or a selection that is not a text sticker, leaves everything untouched.
        val sticker = fragment.activityViewModel.selectedSticker.value as? TextSticker ?: return
        sticker.state.borderFillInnerEnabled = isChecked
        fragment.activityViewModel.invalidateSticker()
        fragment.refresh()
    }
}
