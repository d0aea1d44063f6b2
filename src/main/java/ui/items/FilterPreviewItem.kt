/*
 * Shows imagePath with one effect applied, loaded by Glide through a GPU filter transformation,
 * and binds the effect and the row's selection flag to data-bound views.
 */
package ui.items

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.model.Effect
import app.render.GpuFilterTransformation
import app.transform.UriCacheKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import timewarp.scan.video.timewarpscan.R

/***
 * An item representing a filter preview
 */
class FilterPreviewItem(
    val imagePath: String,
    val data: Effect.EffectNormal,
) : BaseItem(R.layout.item_filter) {

    /**
     * Built on first bind and reused afterwards; ALL caches both the source and the transformed
     * images on disk, and the signature built from the path and effect key becomes part of Glide's
     * cache key.
     */
    val requestOptions = lazy {
        RequestOptions()
            .transform(GpuFilterTransformation(data))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(UriCacheKey(imagePath, data.key()))
    }

    override fun isHidden(): Boolean {
        return true
    }

    override fun bind(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        with((holder as BindingViewHolder).binding) {
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
        }

        // Targeting the same ImageView lets Glide cancel its earlier request when the row is
        // rebound; GIF sources show a still frame.
        Glide.with(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewFilter))
            .load(imagePath)
            .apply(requestOptions.value)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imagePreviewFilter))
    }
}
