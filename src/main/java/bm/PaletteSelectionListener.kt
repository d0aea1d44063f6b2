package bm

import app.model.ColorPalette
import app.editor.dialog.ItemSelectedListener

class PaletteSelectionListener(private val editor: TextColorPaletteFragmentEditor) : ItemSelectedListener {

    override fun onDataSelected(data: Any) {
        // Data is assumed to be a color palette; anything else throws a cast exception.
        val palette = data as ColorPalette
        editor.applyColorSelection(palette)
        editor.selectPaletteColors(palette.colors)
    }
}
