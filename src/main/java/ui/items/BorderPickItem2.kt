/*
 * A row with a fixed layout and nothing to bind. BORDER_PICK is one shared instance, and @JvmField
 * makes it a static field for Java callers.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import timewarp.scan.video.timewarpscan.R

internal class BorderPickItem2 : BaseItem(R.layout.item_fit_border_pick) {
    override fun bindItem(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }

    companion object {
        @JvmField
        val BORDER_PICK = BorderPickItem2()
    }
}
