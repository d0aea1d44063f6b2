/*
 * Ignores the emitted value, null included, and only asks the fragment to refresh its selection,
 * so any emission reselects.
 */
package colorpalette

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor

/** Another sticker selected on the canvas: the palette screen selects that text's palette. */
class SelectedTextObserver(private val fragment: TextColorPaletteFragmentEditor) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.refreshSelection()
    }
}
