/*
 * Fit modes, color or gradient, each with an icon drawable and a label string resource.
 */
package app.editor

import androidx.annotation.StringRes
import timewarp.scan.video.timewarpscan.R

enum class FitMode(
    val iconRes: Int,
    @StringRes val labelRes: Int,
) {
    COLOR(R.drawable.ic_fit_color, R.string.colors),
    GRADIENT(R.drawable.ic_fit_gradient, R.string.gradients);
}
