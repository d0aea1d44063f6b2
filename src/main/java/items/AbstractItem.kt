package items

import adapter.FlexibleItem
import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * An [AbstractItem] implement all methods optionals, so we can only implement the methods that we want to override.
 */
abstract class AbstractItem<VH : RecyclerView.ViewHolder> : FlexibleItem<VH> {

    open fun getViewType(): Int = 1

    /**
     * The view type comes from the concrete class name, so every instance of one subclass shares a
     * type and different subclasses differ.
     */
    final override val itemViewType: Int get() = javaClass.name.hashCode()

    /**
     * The identifier is the instance hash, so two equal-looking items still count as distinct
     * unless a subclass overrides hashCode.
     */
    final override val identifier: String get() = hashCode().toString()

    override fun unbindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder
    ) {
        /*
         * Optional method for subclass to unbind the view
         */
    }

    override fun bindViewHolderAt(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        /*
         * Optional method for subclass to bind the view at position
         */
    }

    /**
     * Selectability reports the hidden flag, and onRelease clears that flag.
     */
    override fun isSelectable(): Boolean = hidden

    /**
     * Hidden reports the pinned flag, and onRecycle clears that flag.
     */
    override fun isHidden(): Boolean = pinned


    final override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder
    ) {
    }

    final override fun onRecycle() {
        pinned = false
    }

    /**
     * Draggability follows the selected flag set through setSelected2.
     */
    final override fun isDraggable(): Boolean = selected

    final override fun isEnabled() {}

    final override fun setSelected2(selected: Boolean) {
        this.selected = selected
    }


    final override fun onRelease() {
        hidden = false
    }

    final override fun addSubItem(newItem: FlexibleItem<*>) {
    }

    final override fun onPrepare() {
    }

    var selected: Boolean = false

    var pinned: Boolean = false

    var hidden: Boolean = false

}
