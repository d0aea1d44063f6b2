/*
 * On each new palette list, replaces the rows of the fragment's secondary adapter and then calls
 * refreshSelection. The order matters: the selection is recomputed against the new rows, not the
 * old ones.
 */
package layers

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor
import ui.items.BaseItem

/**
 * The text palette screen's ready-made palettes (kind 1): they fill the secondary list, then the
 * text's palette is selected again.
 */
class FreeStyleColorsObserver(private val fragment: TextColorPaletteFragmentEditor, private val kind: Int) :
    Observer<List<BaseItem>> {
    override fun onChanged(value: List<BaseItem>) {
        fragment.secondaryAdapter.setItems(value)
        fragment.refreshSelection()
    }
}
