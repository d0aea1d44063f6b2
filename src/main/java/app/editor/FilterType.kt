/*
 * Image filters, normal and glitch, each paired with its display-name string resource.
 */
package app.editor

import androidx.annotation.StringRes
import timewarp.scan.video.timewarpscan.R

enum class FilterType(
    @StringRes val nameRes: Int,
) {
    NORMAL(R.string.filter_normal),
    GLITCH(R.string.filter_glitch);
}
