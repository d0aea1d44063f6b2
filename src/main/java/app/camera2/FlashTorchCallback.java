/*
 * Watches capture results and completes a pending torch request once a result's flash mode agrees
 * with the requested torch state. It returns false for every result.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashTorchCallback implements CameraControlCore.CaptureResultListener {

    public final TorchController torchState;

    public FlashTorchCallback(TorchController torchState) {
        this.torchState = torchState;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        if (torchState.enableTorchCompleter != null) {
            Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
            // Example: with the target enabled, only FLASH_MODE_TORCH matches. With the target
            // disabled, any request whose flash mode is missing or not torch matches.
            if ((flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) == torchState.targetTorchEnabled) {
                torchState.enableTorchCompleter.set(null);
                // Clearing the completer makes later results skip the check until a new request
                // sets one, so each request completes at most once.
                torchState.enableTorchCompleter = null;
            }
        }
        return false;
    }
}
