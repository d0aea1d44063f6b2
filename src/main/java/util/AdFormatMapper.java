/*
 * Maps the facing values 1 and 2 to camera2's back and front lens constants.
 */
package util;

import android.hardware.camera2.CameraCharacteristics;

/**
 * R8's helper of the scan camera's facing enum, unboxed to ints (1 back, 2 front): the camera2
 * CameraCharacteristics.LENS_FACING value that app.camera.CameraHandler looks for.
 */
public final class AdFormatMapper {
	private AdFormatMapper() {
	}

	public static int toLensFacing(final int facing) {
		switch (facing) {
			case 1:
				return CameraCharacteristics.LENS_FACING_BACK;
			case 2:
				return CameraCharacteristics.LENS_FACING_FRONT;
			default:
				// Any other value, such as 0 or 3, throws with the value in the message.
				throw new IllegalArgumentException("facing " + facing);
		}
	}
}
