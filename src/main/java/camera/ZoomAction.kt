/*
 * Out-of-range progress is clamped first, so 150 gives full zoom 1.0 and 50 gives 0.5.
 */
package camera

import androidx.camera.core.Camera

/**
 * Applies a zoom progress 0..100 to a bound camera as its linear zoom.
 */
class ZoomAction(private val progress: Int) : (Camera) -> Unit {
    override fun invoke(camera: Camera) {
        camera.cameraControl.setLinearZoom(progress.coerceIn(0, 100) / 100f)
    }
}
