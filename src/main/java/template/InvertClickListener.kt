/*
 * Re-renders the selected text template with the invert switch's new state. It keeps the
 * template's text, seed and colour and uses the screen's current line spacing.
 */
package template

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.fonts.TextTemplateType
import app.sticker4.StickerDrawable
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment

/**
 * The style screen's invert switch ([kind] 0, the only kind): the selected template is rendered
 * again with the switch's state, as one undo step.
 */
class InvertClickListener(private val fragment: TextTemplateStyleFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing unless a template sticker is selected.
        val drawable = fragment.activityViewModel.selectedSticker.value as? StickerDrawable ?: return
        val state = drawable.textState
        // A type name that maps to no template type also ends the click without rendering.
        val type = TextTemplateType.fromTypeName(state.type) ?: return
        // The view must be the SwitchCompat. A compound button toggles before its click listener
        // runs, so isChecked is already the new state.
        fragment.viewModel.render(
            text = state.text,
            seed = state.seed,
            color = state.color,
            type = type,
            invert = (view as SwitchCompat).isChecked,
            lineSpace = fragment.lineSpacing
        )
    }
}
