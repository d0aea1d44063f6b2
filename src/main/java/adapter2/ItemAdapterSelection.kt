/*
 * Extension aliases for ItemAdapter: selectionMode reads and writes mode, and notifyDataChanged
 * clears the selection before rebinding every row.
 */
package adapter2

/*
 * The text palette screen's names for an ItemAdapter's selection mode and refresh.
 */

/** The selection mode ([ItemAdapter.mode]: 1 one row, 2 several). */
var ItemAdapter<*>.selectionMode: Int
    get() = mode
    set(value) { mode = value }

/** Rebinds every row, dropping the selection (another list now holds it). */
fun ItemAdapter<*>.notifyDataChanged() {
    // Clearing first notifies each old selected row, and the full rebind then redraws all of them.
    clearSelection()
    notifyDataSetChanged()
}
