/*
 * Recycler list entry for one media item shown in a folder grid. It inflates the folder layout
 * into a holder, and each bind loads the thumbnail and then updates the play and selection
 * overlays. The entry reports itself hidden. Selection is read from the adapter at the holder's
 * current position.
 */
package ui.items2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import utils.inflate
import utils.loadImage
import app.dialog2.BaseRecyclerAdapter
import adapter2.ItemAdapter
import com.google.gson.internal.b_2
import viewholder.ItemViewHolder as ItemHolder
import timewarp.scan.video.timewarpscan.R
import app.media.MediaItem
import app.media.MediaType

class FolderItem(val data: MediaItem) : BaseRecyclerAdapter() {


    override fun isHidden() = true

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder {
        return FolderHolder(inflate(parent, R.layout.item_folder), adapter)
    }

    /**
     * Payloads are ignored, so a partial update still reloads the thumbnail and resets both
     * overlays.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView
        val imageView = view.findViewById<AppCompatImageView>(R.id.imageView)
        imageView.loadImage(data.thumbnail)
        // Both branches run on every bind, so a recycled view never keeps the play overlay state
        // of the previous item; only MediaType.VIDEO takes the first helper.
        if (data.type == MediaType.VIDEO) {
            b_2.i(view.findViewById<AppCompatImageView>(R.id.imagePlay), false)
        } else {
            b_2.d(view.findViewById<AppCompatImageView>(R.id.imagePlay), false)
        }
        // Selection is checked with holder.adapterPosition rather than the position argument, so
        // it follows the row's current place in the adapter.
        if (adapter.isSelected(holder.adapterPosition)) {
            b_2.i(view.findViewById<AppCompatImageView>(R.id.imageSelected), false)
        } else {
            b_2.d(view.findViewById<AppCompatImageView>(R.id.imageSelected), false)
        }
    }

    class FolderHolder(view: View?, adapter: ItemAdapter<*>) : ItemHolder(view, adapter, false)
}
