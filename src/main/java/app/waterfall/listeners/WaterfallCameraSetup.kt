/*
 * Configures a camera helper from the scan view model and starts camera binding. It copies the
 * state id, aspect ratio and resolution onto the helper, requests the process camera provider and
 * binds on the main executor once that future completes. It then puts the scan back to IDLE and
 * syncs the flash button with the device and the helper.
 */
package app.waterfall.listeners

import android.content.pm.PackageManager
import android.util.Size
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import camera.WaterfallCameraHelper
import com.applovin.exoplayer2.d.f0_2
import com.google.android.material.button.MaterialButton
import mapper.AdFormatMapper
import model.ScanState
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class WaterfallCameraSetup(
    private val waterfall: WaterfallFragment
) : (WaterfallCameraHelper) -> Unit {
    override fun invoke(helper: WaterfallCameraHelper) {
        // The helper's tevLastSeenFrameCount is seeded with the current state id, and its
        // fingerprint set is emptied, so no fingerprints from earlier frames remain.
        helper.tevLastSeenFrameCount = waterfall.scanViewModel.state.id
        helper.lastDecodedFrameFingerprints.clear()
        helper.targetAspectRatio = AdFormatMapper.toAspectRatio(
            waterfall.scanViewModel.aspectRatio
        )
        val outputSize: Int = waterfall.scanViewModel.resolution
        // Both dimensions derive from the single resolution value through f0_2, the same
        // conversion used when a resolution item is long-pressed.
        helper.targetOutputSize = Size(f0_2.c(outputSize), f0_2.a(outputSize))
        val providerFuture = ProcessCameraProvider.getInstance(helper.context)
        helper.provider = providerFuture
        // Bind the camera once the provider is ready
        providerFuture.addListener(
            Runnable { helper.bindCamera() },
            ContextCompat.getMainExecutor(helper.context)
        )
        // Setting IDLE and resetting happen in this call, while bindCamera runs only later, when
        // the provider future's listener fires on the main executor.
        waterfall.scanViewModel.scanState.value = ScanState.IDLE
        waterfall.scanViewModel.reset()
        // The flash button is hidden on devices without a flash feature. Its activated state
        // mirrors helper.isFlashOn either way.
        waterfall.requireView()
            .findViewById<MaterialButton>(R.id.buttonFlash)
            .visibility = if (helper
                .context.packageManager
                .hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH
                )
        ) View.VISIBLE else View.GONE
        waterfall.requireView()
            .findViewById<MaterialButton>(R.id.buttonFlash)
            .isActivated = helper.isFlashOn
    }
}
