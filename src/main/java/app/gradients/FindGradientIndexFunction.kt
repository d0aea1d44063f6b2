package app.gradients

import ui.items.AssetGradientItem
import ui.items.AssetGradientListEntry
import ui.items.BaseItem
import ui.items.ColorGradientItem
import ui.items.ColorGradientListEntry
import ui.items.GradientListEntry

/** Finds the position of the entry matching the selected item, or -1. */
class FindGradientIndexFunction(private val item: BaseItem?) :
    (List<GradientListEntry>) -> Int {
    /**
     * A null item, or an item of neither kind, gives -1.
     */
    override fun invoke(items: List<GradientListEntry>): Int {
        return item?.let { selectedGradientItem ->
            items.indexOfFirst {
                // An entry matches only an item of its own kind: colour entries by gradient
                // equality, asset entries by file path.
                it is ColorGradientListEntry &&
                        selectedGradientItem is ColorGradientItem &&
                        it.data == selectedGradientItem.gradient
                        ||
                        it is AssetGradientListEntry &&
                        selectedGradientItem is AssetGradientItem &&
                        it.data.assetFilePath == selectedGradientItem.asset.assetFilePath
            }
        } ?: -1
    }
}
