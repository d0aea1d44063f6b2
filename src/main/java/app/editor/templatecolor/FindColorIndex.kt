package app.editor.templatecolor

import app.model.ColorData
import ui.items.ExpandableDataItem

class FindColorIndex(val color: ColorData?):(List<ExpandableDataItem<*>>) -> Int {
    // Index of the item holding the same color value, or -1 when none matches or no color is set.
    override fun invoke(items: List<ExpandableDataItem<*>>): Int {
        // Once a color is set, each item's data is cast to ColorData, so a non-color item throws
        // ClassCastException.
        var colorIndex = items.indexOfFirst { item ->
            color != null && (item.data as ColorData).value == color.value
        }
        return colorIndex
    }
}
