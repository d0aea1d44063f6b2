/*
 * List entry for one scan feature. It inflates the scan feature layout into a holder, and each
 * bind sets the background and icon from the feature's resource ids and writes its title text.
 */
package ui.items2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import utils.inflate
import app.dialog2.BaseRecyclerAdapter
import adapter2.ItemAdapter
import viewholder.ItemViewHolder as ItemHolder
import timewarp.scan.video.timewarpscan.R
import media.ScanFeature

class ScanFeatureItem(val data: ScanFeature) : BaseRecyclerAdapter() {

    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder {
        return ScanFeatureHolder(inflate(parent, R.layout.item_scan_feature), adapter)
    }

    /**
     * Every bind rewrites all three views and ignores the payloads, so a recycled holder never
     * keeps the previous feature's images or title.
     */
    override fun bindPayloads(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView
        // Both values go to setImageResource, so background and icon must be drawable resource
        // ids.
        view.findViewById<AppCompatImageView>(R.id.imageScanFeatureBg).setImageResource(data.background)
        view.findViewById<AppCompatImageView>(R.id.imageScanFeatureIcon).setImageResource(data.icon)
        view.findViewById<TextView>(R.id.tvScanFeatureName).text = data.title
    }

    class ScanFeatureHolder(view: View?, adapter: ItemAdapter<*>) : ItemHolder(view, adapter, false)
}
