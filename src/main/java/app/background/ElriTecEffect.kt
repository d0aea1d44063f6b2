/*
 * Models the background effect the user picks. Every variant carries the background Bitmap plus
 * one kind of data: a solid color int, a ColorGradient, a gradient path string, or an optional
 * image filter.
 */
package app.background

import android.graphics.Bitmap
import app.model.ColorGradient

sealed class ElriTecEffect() {

    data class ColorEffect(
        @JvmField val background: Bitmap,
        val color: Int
    ) : ElriTecEffect()

    data class GradientColorsEffect(
        @JvmField val background: Bitmap,
        val gradientColors: ColorGradient
    ) : ElriTecEffect()

    data class GradientImageEffect(
        @JvmField val background: Bitmap,
        val gradientPath: String
    ) : ElriTecEffect()

    data class ImageEffect(
        val background: Bitmap,
        val effect: ImageFilter?
    ) : ElriTecEffect() {
        /**
         * The filter hierarchy is sealed, so a when over ImageFilter can cover blur and mosaic
         * with no else branch.
         */
        sealed class ImageFilter {
            data class BlurFilter(val blurRadius: Float = 12f) : ImageFilter()
            data class MosaicFilter(val pixSize: Float = 40f) : ImageFilter()
        }
    }
}
