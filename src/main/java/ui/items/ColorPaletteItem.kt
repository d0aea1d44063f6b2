/*
 * Shows one color palette. The palette is bound as variable 1, and this position's selection state
 * is bound as variable 2.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ColorPalette
import timewarp.scan.video.timewarpscan.R

class ColorPaletteItem(
    val color: ColorPalette
) : BaseItem(R.layout.item_color_palette) {

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        // The cast holds because the inherited createViewHolder always builds a BindingViewHolder.
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, color)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))
    }

    /** The palette (the text palette screen's name for [color]). */
    val palette: ColorPalette get() = color

    /**
     * This row reports isHidden as true.
     */
    override fun isHidden(): Boolean {
        return true
    }
}
