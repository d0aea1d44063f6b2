/*
 * List row for one trending entry. The holder comes from the trending layout. Each bind loads the
 * thumbnail URL into the image view and writes the entry's name into the name text view.
 */
package ui.items2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import utils.inflate
import utils.loadImage
import app.dialog2.BaseRecyclerAdapter
import adapter2.ItemAdapter
import viewholder.ItemViewHolder as ItemHolder
import timewarp.scan.video.timewarpscan.R
import model.TrendingItem as TrendingMedia

class TrendingItem(private val data: TrendingMedia) : BaseRecyclerAdapter() {

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder {
        return TrendingHolder(inflate(parent, R.layout.item_trending), adapter)
    }

    /**
     * Payloads are ignored, and both the image and the name are rewritten on every bind, so a
     * recycled row never keeps content from a previous entry.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView
        val imageThumb = view.findViewById<AppCompatImageView>(R.id.imageView)
        imageThumb.loadImage(data.thumbnailUrl)
        view.findViewById<TextView>(R.id.tvName).text = data.name
    }

    class TrendingHolder(view: View?, adapter: ItemAdapter<*>) : ItemHolder(view, adapter, false)

}
