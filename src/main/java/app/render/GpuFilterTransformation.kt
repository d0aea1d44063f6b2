/*
 * Glide bitmap transformation that runs a GPU image filter, chosen by the Effect, over each loaded
 * bitmap. transform first builds the filter through createFilterSource and reads the app context;
 * if either throws, or the effect kind has no filter, it returns the input bitmap unchanged. It
 * then renders through GPUImage and returns the filtered copy, again falling back to the input if
 * rendering throws or yields null. updateDiskCacheKey ties Glide's cached output to the effect's
 * key.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.widget.v0
import androidx.navigation.u_2
import app.model.Effect
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import binding.AppContextHolder
import cd.FilterFactory as FilterSourceLoader
import app.effects.ColorResolver
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.GPUImage
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as BaseGlFilter

class GpuFilterTransformation(
    val filter: Effect
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val glFilter: BaseGlFilter
        val context: Context
        try {
            // Reading value forces the Lazy here, so an error while building the filter is caught
            // by the handlers below.
            glFilter = createFilterSource()?.value ?: return toTransform
            context = AppContextHolder.context
        } catch (e: Exception) {
            u_2.logInfo("ERROR FILTER: $e")
            return toTransform
        } catch (e: OutOfMemoryError) {
            u_2.logInfo("ERROR FILTER: $e")
            return toTransform
        }

        var bitmap: Bitmap? = null
        try {
            val gpuImage = GPUImage(context)
            gpuImage.setImage(toTransform)
            gpuImage.setFilter(glFilter)
            gpuImage.requestRender()
            val result = gpuImage.getBitmapWithFilterApplied()
            // The GL image is released before the null check, so it is freed on both paths.
            gpuImage.deleteImage()
            if (result == null) {
                throw Exception()
            }
            bitmap = result
        } catch (e: Throwable) {
            // A failed render falls back to the untouched bitmap
        }
        return bitmap ?: toTransform
    }

    fun createFilterSource(): Lazy<BaseGlFilter>? {
        return when (filter) {
            is Effect.EffectNormal -> {
                // Normal effects always use a fixed intensity of 50, while glitch effects take
                // their strength from adjustProgress.
                FilterSourceLoader.load(
                    context = AppContextHolder.context,
                    filterId = v0.c((filter as Effect.EffectNormal).type),
                    intensity = 50
                )
            }
            is Effect.EffectGlitch -> {

                FilterSourceLoader.load(
                    context = AppContextHolder.context,
                    filterId = ColorResolver.adjustEffectName(filter.type),
                    intensity = filter.adjustProgress
                )
            }
            else -> {
                // Any other effect kind yields null, which makes transform return the input bitmap
                // as is.
                null
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Changing the suffix changes every key, so results cached under the old keys are no
        // longer used.
        messageDigest.update((filter.key() + "_1").toByteArray())
    }
}
