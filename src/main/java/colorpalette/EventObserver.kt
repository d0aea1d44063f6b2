/*
 * Relays the palette view model's signal to the fragment. The emitted value carries nothing, so
 * every emission just runs refreshSelection.
 */
package colorpalette

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor

/** The text palette view model's signal: the lists changed, so the text's palette is selected again. */
class EventObserver(private val fragment: TextColorPaletteFragmentEditor) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        fragment.refreshSelection()
    }
}
