/*
 * Replaces GPUImage under Robolectric with a shadow that only records. setImage keeps the bitmap,
 * and setFilter stores the filter in glFilters, keyed by that bitmap's identity.
 * getBitmapWithFilterApplied returns an unfiltered copy. Order matters: a filter set before any
 * image is dropped.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Collections
import java.util.IdentityHashMap

/** The filter last set over each picture (by identity), as the app's render built it. */
val glFilters: MutableMap<Bitmap, GPUImageFilter> = Collections.synchronizedMap(IdentityHashMap())

/**
 * Stands in for GPUImage's GL output under Robolectric, which has no OpenGL ES (GPUImage's own
 * check refuses, its EGL is native): the app's filter chain runs up to the render, and the render
 * hands the picture back as GL that draws nothing would. Tests using it: @Config(shadows = [GlPassThrough::class],
 * instrumentedPackages = ["jp.co.cyberagent.android.gpuimage"]).
 */
@Implements(GPUImage::class)
class GlPassThrough {
    // Holds the last bitmap passed to setImage; it is null until then.
    private var image: Bitmap? = null

    // The empty body replaces the real constructor, so the GL check described above never runs.
    @Implementation
    fun __constructor__(context: Context) {}

    @Implementation
    fun setImage(bitmap: Bitmap) { image = bitmap }

    // Does nothing before setImage. A later filter on the same image replaces the stored one.
    @Implementation
    fun setFilter(filter: GPUImageFilter) { image?.let { glFilters[it] = filter } }

    @Implementation
    fun requestRender() {}

    @Implementation
    fun setScaleType(scaleType: GPUImage.ScaleType) {}

    @Implementation
    fun deleteImage() {}

    // Throws if no image was set. The copy is a mutable ARGB_8888 bitmap, separate from the input.
    @Implementation
    fun getBitmapWithFilterApplied(): Bitmap = image!!.copy(Bitmap.Config.ARGB_8888, true)
}
