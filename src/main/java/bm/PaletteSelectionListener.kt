/*
 * Receives the palette chosen in an expand-items dialog, applies it in the editor and selects its
 * colours; data must be a ColorPalette, or the cast throws.
 */
package bm

import app.model.ColorPalette
import app.editor.dialog.ExpandItemsDialog.ItemSelectedListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor

class PaletteSelectionListener(private val editor: TextColorPaletteFragmentEditor) : ItemSelectedListener<Any> {

    override fun onResult(data: Any) {
        val palette = data as ColorPalette
        editor.applyColorSelection(palette)
        editor.selectPaletteColors(palette.colors)
    }
}
