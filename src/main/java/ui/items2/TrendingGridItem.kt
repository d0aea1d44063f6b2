/*
 * Grid cell for one trending entry that shows only its thumbnail. The holder is built from the
 * trending grid layout, and each bind loads thumbnailUrl into the single image view. Unlike
 * TrendingItem, it writes no name.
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
import viewholder.ItemViewHolder as ItemHolder
import timewarp.scan.video.timewarpscan.R
import model.TrendingItem as TrendingMedia

class TrendingGridItem(private val data: TrendingMedia) : BaseRecyclerAdapter() {

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder {
        return TrendingGridHolder(inflate(parent, R.layout.item_trending_grid), adapter)
    }

    /**
     * Payloads and position are unused, and the image is reloaded on every bind, so a recycled
     * cell always shows its current entry.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val imageGridView = holder.itemView.findViewById<AppCompatImageView>(R.id.imageGridView)
        imageGridView.loadImage(data.thumbnailUrl)
    }

    class TrendingGridHolder(view: View?, adapter: ItemAdapter<*>) : ItemHolder(view, adapter, false)
}
