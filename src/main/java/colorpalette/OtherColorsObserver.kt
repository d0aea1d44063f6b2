/*
 * Feeds each new item list to the fragment's primary adapter, then reselects. The order matters:
 * the selection is matched against the rows just set, not the previous ones.
 */
package colorpalette

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor
import ui.items.BaseItem

/** The text palette screen's own list (the add button, then the saved palettes) fills the primary list. */
class OtherColorsObserver(private val fragment: TextColorPaletteFragmentEditor) : Observer<List<BaseItem>> {
    override fun onChanged(value: List<BaseItem>) {
        fragment.primaryAdapter.setItems(value)
        fragment.refreshSelection()
    }
}
