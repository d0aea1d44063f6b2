/*
 * Loads color palette packs once from the local loader, blocking the caller, then returns that
 * same mutable list on every later call.
 */
package catalog

import app.fonts.FontListLoader
import app.model.ColorPalette
import app.model.ColorPalettePack

object ColorPaletteRepository {

    val localDataSource: Lazy<FontListLoader> = lazy { FontListLoader() }
    @JvmField val paletteBuffer = ArrayList<ColorPalette>()
    private val palettePacks: MutableList<ColorPalettePack> = mutableListOf()

    fun getPalettePacks(): List<ColorPalettePack> {
        // An empty load leaves the list empty, so the next call loads again.
        if (palettePacks.isEmpty()) {
            palettePacks.addAll(localDataSource.value.getData().blockingGet())
        }

        return palettePacks
    }
}
