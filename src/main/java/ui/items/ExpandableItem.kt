package ui.items

import items.AbstractItem

/** Any row of the expand dialog's grid: the span lookup reads its span from the row's getViewType(). */
typealias ExpandableItem = AbstractItem<*>

/** Columns the row covers in the expand dialog's grid (1 by default; ExpandProgressItem fills the row's 4). */
val AbstractItem<*>.viewType: Int get() = getViewType()
