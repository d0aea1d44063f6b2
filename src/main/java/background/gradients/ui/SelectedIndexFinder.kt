package background.gradients.ui

import ui.items.AssetGradientDataItem
import ui.items.AssetGradientItem
import ui.items.BaseItem
import ui.items.ColorGradientDataItem
import ui.items.ColorGradientItem
import ui.items.DataItem

class SelectedIndexFinder(
    val selected: BaseItem?
): (List<DataItem<*>>) -> Int {

    /**
     * Returns -1 when nothing is selected or no entry matches.
     */
    override fun invoke(list: List<DataItem<*>>): Int {
        if (selected == null)
            return -1
        // An entry matches only when it has the same gradient type as the selection and equal data
        // (colour) or the same asset file path (asset).
        return list.indexOfFirst {
            (
                    it is ColorGradientDataItem && selected is ColorGradientItem &&
                            it.data == selected.data
                    ) || (
                    it is AssetGradientDataItem && selected is AssetGradientItem &&
                            it.data.assetFilePath == selected.data.assetFilePath
                    )
        }
    }

}
