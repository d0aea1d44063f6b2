/*
 * List entry for one intro page that is identified only by an integer. The holder uses the intro
 * layout. Each bind fills the title, the subtitle and the image from three separate lookups, all
 * keyed by that same integer.
 */
package ui.items2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r_2
import utils.inflate
import utils.loadImage
import app.dialog2.BaseRecyclerAdapter
import adapter2.ItemAdapter
import viewholder.ItemViewHolder as ItemHolder
import timewarp.scan.video.timewarpscan.R

class IntroItem(private val data: Int) : BaseRecyclerAdapter() {

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder {
        return IntroHolder(inflate(parent, R.layout.item_intro), adapter)
    }

    /**
     * Payloads are ignored, and all three views are set on every bind, so a recycled holder never
     * shows text or an image left over from an earlier page.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle).text = r_2.c(data)
        view.findViewById<TextView>(R.id.tvSubTitle).text = r_2.b(data)
        val imageIntro = view.findViewById<AppCompatImageView>(R.id.imageIntro)
        imageIntro.loadImage(r_2.a(data))
    }

    class IntroHolder(view: View?, adapter: ItemAdapter<*>) : ItemHolder(view, adapter, false)

}
