/*
 * Footer rows for lists; LOADING hands back the same ExpandProgressItem on every read.
 */
package items

import ui.items.BaseItem
import ui.items.ExpandProgressItem

/** The rows shown at a list's end: LOADING while the next page of the font list is fetched. */
object FooterItems {
    val LOADING: BaseItem get() = ExpandProgressItem
}
