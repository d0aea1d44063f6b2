/*
 * Static progress row with nothing to bind. PROGRESS is one shared instance, reached from Java
 * through the companion rather than as a static field.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

internal class FontProgressItem : BaseItem(R.layout.item_font_progress) {
    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }

    companion object {
        val PROGRESS = FontProgressItem()
    }
}
