/*
 * Small readers for the colour bindings: the selected count is the size of the adapter's selected
 * positions, and both row types expose their colorData under the one name data.
 */
package app.binding

import adapter2.ItemAdapter
import app.model.ColorData
import ui.items.ColorItem
import ui.items.ColorOptionItem

/* What the colour screens' bindings read when their expand button opens the colour dialog: how many rows are
 * selected, and the colour a row shows. */

internal fun ItemAdapter<*>.selectedCount(): Int = selectedPositions().size

internal val ColorOptionItem.data: ColorData get() = colorData

internal val ColorItem.data: ColorData get() = colorData
