/*
 * List entry for one integer resolution. It inflates the resolution layout and reports itself
 * hidden. On bind, it shows a label built from the integer and marks the title selected when the
 * adapter has the row selected.
 */
package ui.items2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.d.f0_2
import utils.inflate
import app.dialog2.BaseRecyclerAdapter
import adapter2.ItemAdapter
import viewholder.ItemViewHolder as ItemHolder
import timewarp.scan.video.timewarpscan.R

class ResolutionItem(val resolution: Int) : BaseRecyclerAdapter() {

    override fun isHidden(): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder {
        return ResolutionHolder(inflate(parent, R.layout.item_resolution), adapter)
    }

    /**
     * Payloads are ignored, and the selected flag is rewritten on every bind from adapter
     * selection at holder.adapterPosition, so a recycled row never keeps a stale selected state.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvTitle).text = f0_2.b(resolution)
        view.findViewById<TextView>(R.id.tvTitle).isSelected = adapter.isSelected(holder.adapterPosition)
    }

    class ResolutionHolder(view: View?, flexibleAdapter: ItemAdapter<*>) : ItemHolder(view, flexibleAdapter, false)
}
