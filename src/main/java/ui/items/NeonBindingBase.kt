package ui.items

import androidx.annotation.LayoutRes

/**
 * A row built around one data object ([item]) and shown with [layoutRes]; the rows bind it
 * themselves (ui.items.CategoryUI). [type] is the number the rows pass (6 or 4); nothing reads it.
 */
abstract class NeonBindingBase(val item: Any, @LayoutRes layoutRes: Int, val type: Int) : BaseItem(layoutRes)
