/*
 * Snaps a drawable's rotation to a multiple of 45° when it lies within one degree of one.
 * snapRotation returns the degrees to add, or null, and sets snapped to match.
 */
package guide

import android.graphics.Paint
import events.UiEvent as CanShowAdsReferenceB

internal class RotationSnapper {
    private val snapAngles = arrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f)

    private val strokeWidth by lazy { 1f }
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@RotationSnapper.strokeWidth
            style = Paint.Style.STROKE
        }
    }
    var snapped: Boolean = false

    fun snapRotation(attachedDrawable: CanShowAdsReferenceB?): Float? {
        snapped = false
        if (attachedDrawable != null) {
            // Adding 360 first turns -30 into 330. Below -360 the result stays negative: -400
            // gives -40, which matches no angle.
            val rotation = (attachedDrawable.getRotation() + 360f) % 360f
            // The first match wins. 359.5 fails the test for 315 and matches 360, so the delta is
            // 0.5.
            val snapAngle = snapAngles.firstOrNull { a -> rotation <= a + 1f && rotation >= a - 1f }
            val deltaAngle = snapAngle?.minus(rotation)
            if (deltaAngle != null) {
                snapped = true
            }
            return deltaAngle
        }
        return null
    }
}
