package bm

import ui.items.BaseItem
import ui.items.ColorPaletteItem as PaletteEntry
import ui.items.ColorPaletteItem as PaletteItem

// Finds the position of the entry whose colors match the item's palette, or -1
class ColorIndexFinder(private val item: BaseItem) : (List<PaletteEntry>) -> Int {
    /**
     * Example: colors matching the third entry give 2; a non-palette item always gives -1.
     */
    override fun invoke(list: List<PaletteEntry>): Int {
        var index = 0
        list.forEach { entry ->
            if (item is PaletteItem && entry.palette.colors == item.palette.colors) {
                return index
            }
            index++
        }
        return -1
    }
}
