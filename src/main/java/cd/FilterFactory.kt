/*
 * Maps a filter id to a lazily built GPUImage filter by trying three id families in turn. It also
 * supplies the glitch filters, wrapping GPUImage filters so that a 0 to 100 slider drives their
 * main parameter.
 */
package cd

import android.content.Context
import androidx.appcompat.widget.v0
import app.effect.AdjustFilterFactory
import app.effect.AdjustType
import app.effect.ContextFilterFactory
import app.effect.EffectFilterFactory
import app.effects.ColorResolver
import app.shader.BrokenGlassFilter
import app.shader.ChromaticAberrationFilter
import app.shader.Effect
import app.shader.GlitchFilter
import app.shader.ScalarFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter

/**
 * The editor's GL filter loader (stands in for the app's loader, which the shrinker left out;
 * FilterSourceLoader and filters.FilterLoader named the same job): a filter id -> a GPUImage filter
 * built on first use, or null when the id names no filter. Ids: an adjust key ([AdjustType.key]),
 * a glitch's [ColorResolver.adjustEffectName] (built by [EffectFilterFactory]), a colour filter's
 * key "filter_n" ([v0.c], built by [ContextFilterFactory]).
 * The intensity is the slider's 0..100.
 */
object FilterFactory {

    @JvmStatic
    fun load(context: Context, filterId: String, intensity: Int): Lazy<GPUImageFilter>? {
        // Adjust keys are tried first, then glitch names, then colour filters, so an id that
        // matches more than one family gets the first match. A filter is built only when its Lazy
        // is read.
        AdjustType.values().firstOrNull { it.key == filterId }?.let { type ->
            return lazy { AdjustFilterFactory(type, intensity).invoke() as GPUImageFilter }
        }
        (1..32).firstOrNull { ColorResolver.adjustEffectName(it) == filterId }?.let { type ->
            return lazy { EffectFilterFactory(type, intensity).invoke() }
        }
        (1..v0.COUNT).firstOrNull { v0.c(it) == filterId }?.let { type ->
            return lazy { ContextFilterFactory(type, context).invoke() }
        }
        return null
    }

    /**
     * The glitch effects of the app's own shaders (app.shader: Glitch, Aberration, Broken Glass, and
     * ScalarFilter's emboss at 4 x the slider's share) and those GPUImage has a filter of the same name
     * for, their strength on the slider; the others pass through.
     */
    internal fun glitchFilter(type: Int): GPUImageFilter = when (type) {
        // The app's own shader filters are returned as they are, not wrapped in Adjustable.
        5 -> GlitchFilter()
        18 -> ChromaticAberrationFilter()
        21 -> BrokenGlassFilter()
        // Slider 50 gives strength 0.5 and a pixel size of 1 + 0.5 × 49 = 25.5; slider 0 gives 1.
        6 -> Adjustable(GPUImagePixelationFilter()) { setPixel(1f + it * 49f) }
        // The threshold falls from 0.5 at strength 0 to 0.1 at full strength.
        7 -> Adjustable(GPUImageToonFilter()) { setThreshold(0.5f - it * 0.4f) }
        8 -> Adjustable(GPUImageSmoothToonFilter()) { setThreshold(0.5f - it * 0.4f) }
        10 -> Adjustable(GPUImageSwirlFilter()) { setAngle(it * 2f) }
        // Type 11 fixes the bulge radius at 0.75, while type 12 keeps the filter's own radius;
        // both scale with strength.
        11 -> Adjustable(GPUImageBulgeDistortionFilter()) { setRadius(0.75f); setScale(it) }
        12 -> Adjustable(GPUImageBulgeDistortionFilter()) { setScale(it) }
        // The line size runs from 0.5 to 3.0.
        14 -> Adjustable(GPUImageSobelEdgeDetectionFilter()) { setLineSize(0.5f + it * 2.5f) }
        15 -> Adjustable(GPUImageSharpenFilter()) { setSharpness(it * 4f) }
        24 -> ScalarFilter()
        28 -> Adjustable(GPUImageZoomBlurFilter()) { setBlurSize(it * 3f) }
        else -> GPUImageFilter()
    }

    /** A filter whose strength (0..1) follows the glitch slider's 0..100 ([Effect.onProgress]). */
    private class Adjustable<F : GPUImageFilter>(val filter: F, val strength: F.(Float) -> Unit) :
        GPUImageFilterGroup(listOf<GPUImageFilter>(filter)), Effect {
        /**
         * Progress is clamped and then scaled, so 150 acts as 1.0 and -10 as 0. The lambda runs
         * with the wrapped filter as its receiver.
         */
        override fun onProgress(value: Float) = filter.strength(value.coerceIn(0f, 100f) / 100f)
    }
}
