/*
 * Data loader whose load returns a Single that emits the PaletteData.palettes list read at that
 * call, with no I/O.
 */
package app.fonts

import app.model.ColorPalettePack
import loaders.DataLoader
import io.reactivex.rxjava3.core.Single as Source

class FontListLoader : DataLoader<List<ColorPalettePack>>(
    2
) {

    override fun load(): Source<List<ColorPalettePack>> {
        return Source.just(PaletteData.palettes)
    }

}
