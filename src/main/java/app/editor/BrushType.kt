/*
 * Drawing brush modes, including erase, each paired with its drawable resource.
 */
package app.editor

import timewarp.scan.video.timewarpscan.R

enum class BrushType(
    val drawableRes: Int,
) {
    LINE(R.drawable.ic_brush_line),
    DASH(R.drawable.ic_brush_dash),
    NEON(R.drawable.ic_brush_neon),
    ERASE(R.drawable.ic_erase);
}
