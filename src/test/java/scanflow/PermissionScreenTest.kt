/*
 * Exercises PermissionActivity row by row. A tap on a row requests that row's permission set and
 * the shadow application then grants it. A pause and resume makes the screen read the grants
 * again, update the row's switch and hint, and finish with RESULT_OK once both sets are held. The
 * second test goes through PermissionActivity.start from a fragment in a host activity: it starts
 * the screen when something is missing and runs the callback only after the screen finishes, or at
 * once when everything is already granted.
 */
package scanflow

import android.Manifest
import android.app.Activity
import android.widget.CompoundButton
import androidx.core.view.isVisible
import android.widget.TextView
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.PermissionFragment
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity

/**
 * The scan's permission screen: its PermissionView rows ask for the camera and microphone, and for the
 * media; once the user has granted all of them the screen closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {

    @Test
    fun grantingBothSetsClosesTheScreenWithOk() {
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val activity = controller.get()
        val camera = activity.findViewById<View>(R.id.switchCamera)
        // each row is a PermissionView: its text, its switch, and the finger hint until allowed
        assertEquals(activity.getString(R.string.permission_camera_audio), camera.findViewById<TextView>(R.id.tvPermission).text.toString())
        assertFalse(camera.findViewById<CompoundButton>(R.id.sw).isChecked)
        assertTrue(camera.findViewById<View>(R.id.imgFinger).isVisible)
        assertFalse(activity.isFinishing)

        // Clicking the row itself, not its switch, sends the camera and microphone request.
        camera.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(PermissionActivity.cameraAndAudioPermissions, request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionActivity.cameraAndAudioPermissions)
        (activity.supportFragmentManager.findFragmentByTag("permissionRequest") as PermissionFragment)
            .onRequestPermissionsResult(1, PermissionActivity.cameraAndAudioPermissions, IntArray(2))
        // The rows read the grants again on resume, so the switch and the hint change only after
        // it.
        controller.pause().resume()
        assertTrue(camera.findViewById<CompoundButton>(R.id.sw).isChecked)
        assertFalse(camera.findViewById<View>(R.id.imgFinger).isVisible)
        assertFalse(activity.isFinishing)

        // No result is delivered for the storage set: the grants plus the resume alone are enough
        // to finish.
        activity.findViewById<View>(R.id.switchStorage).performClick()
        assertArrayEquals(PermissionActivity.storagePermissions, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionActivity.storagePermissions)
        controller.pause().resume()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(Manifest.permission.CAMERA in PermissionActivity.cameraAndAudioPermissions)
    }

    @Test
    fun aScreenOpeningItGoesOnOnceAllIsGranted() {
        val host = Robolectric.buildActivity(ScanHostActivity::class.java).setup().get()
        val fragment = androidx.fragment.app.Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "home").commitNow()
        var wentOn = 0
        // Nothing is granted yet, so start launches the screen and holds the callback.
        PermissionActivity.start(fragment, { wentOn++ }, 2)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, started.component!!.className)
        assertEquals(0, wentOn)

        // The screen is built from the very intent start sent, so it reports back to that caller.
        val controller = Robolectric.buildActivity(PermissionActivity::class.java, started).setup()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            *(PermissionActivity.cameraAndAudioPermissions + PermissionActivity.storagePermissions))
        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
        assertEquals(1, wentOn)
        // with everything held it goes on at once
        PermissionActivity.start(fragment, { wentOn++ }, 2)
        assertEquals(2, wentOn)
    }
}
