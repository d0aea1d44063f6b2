/*
 * Each class extends one GPUImage filter and implements ProgressListener, so a slider value passes
 * through a small formula into that filter's setter. The private centered helper turns 0..100 into
 * -1..1 for the two-way adjustments, clamping values outside that range.
 */
package app.progress

import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

// The adjust screen's GL filters (AdjustFilterFactory makes one per AdjustType): GPUImage filters
// driven by the slider's 0..100 progress. Types whose default is 50 are neutral at 50 and go both
// ways; those whose default is 0 (hue, shadow, temperature) are neutral at 0.

/** Signed strength -1..1 of a progress that is neutral at 50. */
private fun centered(progress: Float) = ((progress - 50f) / 50f).coerceIn(-1f, 1f)

/** Brightness -0.5..0.5. */
class BrightnessAdjuster : GPUImageBrightnessFilter(), ProgressListener {
    // Progress 75 gives centered 0.5 and brightness 0.25; progress 0 gives -0.5.
    override fun onProgress(progress: Float) = setBrightness(centered(progress) / 2f)
}

/** Contrast 0.5..1.5 (1 = unchanged). */
class ContrastAdjuster : GPUImageContrastFilter(), ProgressListener {
    /**
     * Progress 25 gives centered -0.5 and contrast 0.75.
     */
    override fun onProgress(progress: Float) = setContrast(1f + centered(progress) / 2f)
}

/** Hue rotation 0..360 degrees. */
class HueAdjuster : GPUImageHueFilter(0f), ProgressListener {
    /**
     * Progress 25 rotates 90 degrees; 100 gives 360, the same hue as 0.
     */
    override fun onProgress(progress: Float) = setHue(progress.coerceIn(0f, 100f) * 3.6f)
}

/** Saturation 0..2 (1 = unchanged). */
class SaturationAdjuster : GPUImageSaturationFilter(), ProgressListener {
    /**
     * Progress 0 gives saturation 0 (greyscale), and 100 gives 2.
     */
    override fun onProgress(progress: Float) = setSaturation(1f + centered(progress))
}

/** Fade: above 50 lifts the blacks (up to 0.3), below 50 deepens them by the same amount. */
class FadeAdjuster : GPUImageLevelsFilter(), ProgressListener {
    override fun onProgress(progress: Float) {
        val amount = centered(progress) * 0.3f
        // Progress 100 raises the output black level to 0.3. Progress 0 instead raises the input
        // minimum to 0.3, so inputs below it map to black.
        if (amount >= 0f) setMin(0f, 1f, 1f, amount, 1f) else setMin(-amount, 1f, 1f, 0f, 1f)
    }
}

/** Exposure -2..2 stops. */
class ExposureAdjuster : GPUImageExposureFilter(), ProgressListener {
    /**
     * Progress 75 gives +1 stop, and 0 gives -2.
     */
    override fun onProgress(progress: Float) = setExposure(centered(progress) * 2f)
}

/** Gamma 0.5..1.5 (1 = unchanged). */
class GammaAdjuster : GPUImageGammaFilter(), ProgressListener {
    /**
     * The same mapping as contrast: progress 25 gives gamma 0.75.
     */
    override fun onProgress(progress: Float) = setGamma(1f + centered(progress) / 2f)
}

/** Vignette: above 50 a dark edge, below 50 a white one, growing inwards with the distance from 50. */
class VignetteAdjuster : GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 0.9f, 1.5f),
    ProgressListener {
    override fun onProgress(progress: Float) {
        val amount = centered(progress)
        // Below 50 the colour is white; at 50 and above it is black.
        val shade = if (amount < 0f) 1f else 0f
        setVignetteColor(floatArrayOf(shade, shade, shade))
        // Both edges move in by 0.6 times the strength: progress 100 gives start 0.3 and end 0.9,
        // while 50 keeps the constructor's 0.9 and 1.5.
        setVignetteStart(0.9f - 0.6f * Math.abs(amount))
        setVignetteEnd(1.5f - 0.6f * Math.abs(amount))
    }
}

/** Colour temperature 5000K (unchanged) .. 7000K (warmer). */
class TemperatureAdjuster : GPUImageWhiteBalanceFilter(5000f, 0f), ProgressListener {
    /**
     * Progress 50 gives 6000K; the constructor's 5000K matches progress 0.
     */
    override fun onProgress(progress: Float) = setTemperature(5000f + progress.coerceIn(0f, 100f) * 20f)
}

/** Shadows lifted 0..1 (0 = unchanged). */
class ShadowAdjuster : GPUImageHighlightShadowFilter(0f, 1f), ProgressListener {
    /**
     * Progress 40 gives shadows 0.4; the constructor's 0 matches progress 0.
     */
    override fun onProgress(progress: Float) = setShadows(progress.coerceIn(0f, 100f) / 100f)
}

/** Sharpness -2..2 (0 = unchanged, below softens). */
class SharpenAdjuster : GPUImageSharpenFilter(), ProgressListener {
    /**
     * Progress 25 gives -1, and 75 gives 1.
     */
    override fun onProgress(progress: Float) = setSharpness(centered(progress) * 2f)
}
