/*
 * Turns an integer file type into a GPUImage filter. EnumSupport first maps the type to an
 * ordinal. Ordinals 0 to 18 share one LutFilter, which loads its table from an asset that v0.c
 * names. Ordinals 19 to 31 build preset classes that take the context, and 32 to 38 build plain
 * filters that need no context. Each invoke returns a new filter.
 */
package app.effect

import android.content.Context
import androidx.appcompat.widget.v0
import enums.EnumSupport
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter as BaseGlFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter as InvertFilter
import filter.base.GrainFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter as HalftoneFilter
import filter.base.LutFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter as PosterizeFilter
import wp.PulseFilterBase
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter as SepiaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter as SharpenGlFilter
import filter.preset.AdenLut
import filter.preset.CapriceGroup
import filter.preset.CremaLut
import filter.preset.InstantGroup
import filter.preset.JunoLut
import filter.preset.LarkLut
import filter.preset.LudwigLut
import filter.preset.ProGroup
import filter.preset.ReyesLut
import filter.preset.SlumberLut
import filter.preset.TokyoGroup
import filter.preset.TokyoVariantGroup
import filter.preset.ValenciaLut

/**
 * The context serves two uses: it opens assets in the LUT branch, and it is passed to the preset
 * constructors.
 */
class ContextFilterFactory(val fileType: Int, val context: Context) : () -> Any {
    override fun invoke(): BaseGlFilter {
        // The branches below match on this ordinal and not on fileType itself.
        val target = EnumSupport.ordinal(fileType)

        // Any ordinal outside 0 to 38 throws NoWhenBranchMatchedException.
        return when (target) {
            /** LUT presets loaded from the asset file for this type */
            in 0..18 -> {
                // v0.c receives the raw fileType, not the ordinal computed above.
                val lutFile = v0.c(fileType)
                LutFilter().apply {
                    // If the asset fails to open or load, the exception is only printed, and the
                    // LutFilter is still returned.
                    try {
                        load(context.assets.open(lutFile))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            19 -> JunoLut(context)
            20 -> LarkLut(context)
            21 -> AdenLut(context)
            22 -> CapriceGroup(context)
            23 -> CremaLut(context)
            24 -> InstantGroup(context)
            25 -> LudwigLut(context)
            26 -> ProGroup(context)
            27 -> ReyesLut(context)
            28 -> SlumberLut(context)
            29 -> ValenciaLut(context)
            30 -> TokyoVariantGroup(context)
            31 -> TokyoGroup(context)
            32 -> SepiaFilter()
            33 -> PulseFilterBase()
            34 -> GrainFilter()
            35 -> PosterizeFilter()
            36 -> SharpenGlFilter()
            37 -> InvertFilter()
            38 -> HalftoneFilter()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
