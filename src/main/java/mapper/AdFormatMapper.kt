/*
 * Only 0 gives RATIO_4_3; every other value, negative or unknown, gives RATIO_16_9.
 */
package mapper

import androidx.camera.core.AspectRatio

/**
 * Maps the scan screen's aspect ratio setting (0: 4:3, else 16:9) to CameraX's AspectRatio.
 */
object AdFormatMapper {
    fun toAspectRatio(aspectRatio: Int): Int =
        if (aspectRatio == 0) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
}
