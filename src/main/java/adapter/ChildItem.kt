/*
 * Marks a flexible item type that expandable items can return as their parent.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView

interface ChildItem<VH : RecyclerView.ViewHolder> : FlexibleItem<VH>
