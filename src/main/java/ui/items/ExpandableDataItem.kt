/*
 * Base for rows that carry one data value; isHidden is fixed at true for all of them.
 */
package ui.items

abstract class ExpandableDataItem<T : Any>(
    val data: T,
    layoutRes: Int
) : BaseItem(layoutRes) {

    final override fun isHidden(): Boolean {
        return true
    }

}
