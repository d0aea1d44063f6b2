package fonts

import app.model.ColorPalettePack
import loading.DataLoader
import reactive.Source

class FontListLoader : DataLoader<List<ColorPalettePack>>(
    2
) {

    override fun load(): Source<List<ColorPalettePack>> {
        // Emits the fixed in-memory palette list rather than reading from storage.
        return Source.from(PaletteData.palettes)
    }

}
