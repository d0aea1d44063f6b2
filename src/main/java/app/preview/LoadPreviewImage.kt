/*
 * Shows a preview in the fragment's imagePreview view with Glide, using the in-memory bitmap and
 * falling back to the temp file when the bitmap is null. Disk caching is off, so a file rewritten
 * at the same path is decoded again instead of served from the cache. Each load cross-fades over
 * 300 ms.
 */
package app.preview

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

class LoadPreviewImage(
    val fragment: PreviewFragment,
) : (TransitionPreview) -> Unit {
    override fun invoke(preview: TransitionPreview) {
        Glide.with(fragment.requireContext().applicationContext)
            .load(preview.bitmap ?: preview.tempFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(
                DrawableTransitionOptions.withCrossFade(300)
            )
            .into(
                fragment.requireView().findViewById<AppCompatImageView>(
                    R.id.imagePreview
                )
            )
    }
}
