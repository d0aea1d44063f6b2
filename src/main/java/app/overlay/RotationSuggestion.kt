/*
 * Snaps a rotation to a multiple of 45 degrees when it lies within one degree of it. snapToAngle
 * returns the amount to add to the rotation, or null on no match, and records in snapped whether a
 * snap happened.
 */
package app.overlay

import android.content.Context
import android.graphics.Paint
import events.UiEvent
import timewarp.scan.video.timewarpscan.R

class RotationSuggestion(private val context: Context) {

    /**
     * 吸附阈值
     */
    val threshold: Float = 1f

    /**
     * 参考角度列表
     */
    val angles = arrayOf(
        0f,
        45f,
        90f,
        135f,
        180f,
        225f,
        270f,
        315f,
        360f
    )

    /**
     * 是否正在吸附
     */
    var snapped = false


    val lineStrokeWidth by lazy {
        context.resources.getDimension(R.dimen.rotation_suggestion_line_stroke_width)
    }

    val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineStrokeWidth
            style = Paint.Style.STROKE
        }
    }

    fun snapToAngle(uiEvent: UiEvent?): Float? {
        // Reset first, so a null event or a miss reports no snap.
        snapped = false
        var matchAngleDiff: Float? = null // 与匹配的比较角度的差值
        if (uiEvent != null) {
            val rotation: Float = uiEvent.getRotation()
            // Normalize rotation to [0, 360).
            val normalizedRotation: Float = (rotation + 360) % 360
            var matchAngle: Float? = null
            // 360 is listed as well as 0 so that values just under 360 snap upward; e.g. 359.5
            // matches 360 and returns 0.5, while 0.6 matches 0 and returns -0.6.
            for (angle in angles) {
                if (normalizedRotation >= angle - threshold && normalizedRotation <= angle + threshold) {
                    matchAngle = angle
                    break
                }
            }
            if (matchAngle != null) {
                matchAngleDiff = matchAngle - normalizedRotation
                snapped = true
            }
        }
        return matchAngleDiff
    }

}
