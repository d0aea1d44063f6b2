package app.rotateflip

import android.graphics.Bitmap

/**
 * One rotate / flip job for [RotateFlipProcessor]: the source bitmap, whether to mirror it on each axis, and the
 * rotation in degrees (applied after the mirroring).
 */
class RotateFlipRequest(
    val bitmap: Bitmap,
    val flipHorizontal: Boolean,
    val flipVertical: Boolean,
    val rotation: Float
)
