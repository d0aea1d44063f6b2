/*
 * Finds, in a list of wrapped gradient entries, the index of the entry that matches the selected
 * gradient item, returning -1 when nothing is selected or nothing matches.
 */
package app.gradients

import app.model.AssetItem
import ui.items.GradientImageItem as AssetGradientItem
import ui.items.ExpandGradientImageItem as AssetGradientListEntry
import ui.items.BaseItem
import ui.items.GradientColorItem as ColorGradientItem
import ui.items.ExpandGradientColorItem as ColorGradientListEntry
import ui.items.WrappedItem as GradientListEntry

/** Finds the position of the entry matching the selected item, or -1. */
class FindGradientIndexFunction(private val item: BaseItem?) :
    (List<GradientListEntry>) -> Int {
    override fun invoke(items: List<GradientListEntry>): Int {
        // A null selection skips the search and falls through to -1, as does indexOfFirst when it
        // finds no match.
        return item?.let { selectedGradientItem ->
            items.indexOfFirst {
                // Colour entries match on equal gradient data and image entries match on asset
                // file path, so an image entry never matches a colour selection.
                it is ColorGradientListEntry &&
                        selectedGradientItem is ColorGradientItem &&
                        it.data == selectedGradientItem.item
                        ||
                        it is AssetGradientListEntry &&
                        selectedGradientItem is AssetGradientItem &&
                        (it.data as AssetItem).assetFilePath == selectedGradientItem.image.assetFilePath
            }
        } ?: -1
    }
}
