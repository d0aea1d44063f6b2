/*
 * Chooses which of the two standard camera IDs, "0" and "1", to leave out for a requested lens
 * facing. It only does so after the camera characteristics confirm that the other ID really faces
 * that way, and returns null whenever nothing should be skipped.
 */
package app.camera2;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.RequiresApi;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import compat.CameraLookup;

import java.util.List;

@RequiresApi(21)
public final class CameraIdSelector {

    /**
     * ID "0" と "1" が両方あるとき、要求されたレンズ向きに対して使わない側のカメラ ID を返す。
     */
    public static String skippedCameraIdByFacing(CameraLookup cameraLookup,
                                                 Integer lensFacingInteger,
                                                 List<String> availableCameraIds) throws CameraAccessExceptionCompat {
        if (lensFacingInteger == null) {
            return null;
        }

        String skippedCameraId = null;
        // Only applies when both "0" and "1" are listed. With just one of them, or neither, the
        // result is null.
        if (availableCameraIds.contains("0") && availableCameraIds.contains("1")) {
            // Example: a request for LENS_FACING_BACK where "0" reports BACK returns "1". If "0"
            // reports FRONT instead, null is returned and neither ID is skipped.
            if (lensFacingInteger == CameraCharacteristics.LENS_FACING_BACK) {
                int rearCameraLensFacing =
                    cameraLookup.getCharacteristics("0").get(CameraCharacteristics.LENS_FACING);
                if (rearCameraLensFacing == CameraCharacteristics.LENS_FACING_BACK)
                    skippedCameraId = "1";
            } else if (lensFacingInteger == CameraCharacteristics.LENS_FACING_FRONT) {
                int frontCameraLensFacing =
                    cameraLookup.getCharacteristics("1").get(CameraCharacteristics.LENS_FACING);
                if (frontCameraLensFacing == CameraCharacteristics.LENS_FACING_FRONT)
                    skippedCameraId = "0";
            }
        }

        return skippedCameraId;
    }
}
