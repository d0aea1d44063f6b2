/*
 * Previews a glitch effect on a file. The row binds the effect and its selection state, then uses
 * Glide to load the file through a GPU filter transformation into the preview image.
 */
package ui.items

import adapter2.ItemAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.Effect
import app.render.GpuFilterTransformation
import app.transform.UriCacheKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import timewarp.scan.video.timewarpscan.R

class GlitchFilterItem(
    val filePath: String,
    val filterData: Effect.EffectGlitch
) : BaseItem(R.layout.item_filter_glitch) {

    /**
     * Built once per item, on the first bind. Glide adds the signature, made from the path and the
     * filter's key, to its cache key. DiskCacheStrategy.ALL keeps both the source and the
     * transformed results on disk.
     */
    private val glideOptions by lazy {
        val gpuTransformation = GpuFilterTransformation(filterData)
        RequestOptions()
            .transform(gpuTransformation)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(UriCacheKey(filePath, filterData.key()))
    }

    override fun bindViewHolder(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        val viewHolder: BindingViewHolder = holder as BindingViewHolder
        viewHolder.binding.setVariable(1, filterData)
        viewHolder.binding.setVariable(2, adapter.isSelected(position))

        // Glide.with the view ties the request to that view. Loading into the same view replaces
        // any earlier request, so a recycled row does not show the old preview. GIF files load as
        // still images.
        Glide.with(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewGlitch))
            .load(filePath)
            .apply(glideOptions)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewGlitch))
    }

    override fun isHidden(): Boolean {
        return true
    }

}
