/*
 * Finds where the current selection sits in a list of expandable data items, matching color items
 * by gradient data and image items by asset file path.
 */
package background.gradients.ui

import app.model.AssetItem
import ui.items.ExpandGradientImageItem as AssetGradientDataItem
import ui.items.GradientImageItem2 as AssetGradientItem
import ui.items.BaseItem
import ui.items.ExpandGradientColorItem as ColorGradientDataItem
import ui.items.GradientColorItem2 as ColorGradientItem
import ui.items.ExpandableDataItem as DataItem

class SelectedIndexFinder(
    val selected: BaseItem?
): (List<DataItem<*>>) -> Int {

    override fun invoke(list: List<DataItem<*>>): Int {
        // With no selection the result is -1, the same value indexOfFirst returns when nothing
        // matches.
        if (selected == null)
            return -1
        // An entry matches only a selected item of its own kind; for a selected image item with
        // path p, the list [color entry, image entry with path p] gives 1.
        return list.indexOfFirst {
            (
                    it is ColorGradientDataItem && selected is ColorGradientItem &&
                            it.data == selected.gradientColorData
                    ) || (
                    it is AssetGradientDataItem && selected is AssetGradientItem &&
                            (it.data as AssetItem).assetFilePath == selected.imageData.assetFilePath
                    )
        }
    }

}
