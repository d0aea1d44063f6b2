/*
 * Builds a new adjuster for an AdjustType and presets it with a stored intensity before returning
 * it as a ProgressListener, so each call gives a separate listener already set to that value.
 */
package app.effect

import app.progress.BrightnessAdjuster
import app.progress.ContrastAdjuster
import app.progress.ExposureAdjuster
import app.progress.FadeAdjuster
import app.progress.GammaAdjuster
import app.progress.HueAdjuster
import app.progress.ProgressListener
import app.progress.SaturationAdjuster
import app.progress.ShadowAdjuster
import app.progress.SharpenAdjuster
import app.progress.TemperatureAdjuster
import app.progress.VignetteAdjuster

/**
 * The class is declared as () -> Any, but invoke narrows its return type to ProgressListener.
 */
class AdjustFilterFactory(
    val type: AdjustType,
    val intensity: Int
) : () -> Any {
    override fun invoke(): ProgressListener {
        // The when covers every AdjustType, so a new enum entry needs its own branch here.
        val l = when (type) {
            AdjustType.BRIGHTNESS -> BrightnessAdjuster()
            AdjustType.CONTRAST -> ContrastAdjuster()
            AdjustType.HUE -> HueAdjuster()
            AdjustType.SATURATION -> SaturationAdjuster()
            AdjustType.FADE -> FadeAdjuster()
            AdjustType.EXPOSURE -> ExposureAdjuster()
            AdjustType.GAMMA -> GammaAdjuster()
            AdjustType.VIGNETTE -> VignetteAdjuster()
            AdjustType.TEMPERATURE -> TemperatureAdjuster()
            AdjustType.SHADOW -> ShadowAdjuster()
            AdjustType.SHARPEN -> SharpenAdjuster()
        }
        // The Int is passed unchanged as a Float, e.g. 50 becomes 50f, and any scaling is left to
        // the adjuster.
        l.onProgress(intensity.toFloat())
        return l
    }

}
