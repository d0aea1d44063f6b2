/*
 * Fixes AbstractItem's type argument to RecyclerView.ViewHolder so subclasses need not repeat it.
 */
package app.dialog2

import androidx.recyclerview.widget.RecyclerView
import items.AbstractItem

abstract class BaseRecyclerAdapter : AbstractItem<RecyclerView.ViewHolder>()
