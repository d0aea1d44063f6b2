/*
 * Loads the palette colours synchronously and passes them to a ColorListBuilder built with true.
 * The builder's result is returned cast to an untyped list, on the caller's thread.
 */
package colors

import catalog.ColorListBuilder
import catalog.PaletteLoader
import java.util.concurrent.Callable

/**
 * The shadow screen's colour rows: "none", the picker, then one row per palette colour
 * (R.array.colors), as ColorListBuilder lays them out.
 */
object ShadowColorsCallable : Callable<List<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): List<Any> = ColorListBuilder(true).apply(PaletteLoader.COLORS.call()) as List<Any>
}
