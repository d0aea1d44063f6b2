/*
 * Lists the adjustment tools, each with a key, a display title, a starting slider value and an
 * icon. AdjustFilterFactory turns each entry into its adjuster.
 */
package app.effect

import timewarp.scan.video.timewarpscan.R

enum class AdjustType(
    val key: String,
    val title: String,
    val defaultValue: Int,
    val iconRes: Int
) {
    /**
     * Starting values are 0 for HUE, SHADOW and TEMPERATURE and 50 for every other entry.
     */
    BRIGHTNESS("Adjust_brightness", "Brightness", 50,R.drawable.ic_adjust_brightness),
    CONTRAST("Adjust_contrast", "Contrast", 50,R.drawable.ic_adjust_contract),
    HUE("Adjust_hue", "Hue", 0,R.drawable.ic_adjust_hue),
    SATURATION("Adjust_saturation", "Saturation", 50,R.drawable.ic_adjust_staturation),
    FADE("Adjust_fade", "Fade", 50,R.drawable.ic_adjust_fade),
    SHADOW("Adjust_shadow", "Shadow", 0,R.drawable.ic_adjust_shadow),
    EXPOSURE("Adjust_exposure", "Exposure", 50,R.drawable.ic_adjust_exposure),
    GAMMA("Adjust_gamma", "Gamma", 50,R.drawable.ic_adjust_gamma),
    TEMPERATURE("Adjust_temperature", "Temperature", 0,R.drawable.ic_adjust_temperature),
    VIGNETTE("Adjust_vignette", "Vignette", 50,R.drawable.ic_adjust_vignette),
    SHARPEN("Adjust_sharpen", "Sharpen", 50,R.drawable.ic_adjust_sharpen)
}
