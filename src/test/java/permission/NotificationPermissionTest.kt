/*
 * Checks NotificationPermission.instance.isGranted against Robolectric's shadow application and
 * NotificationManager. The check must be false while the runtime permission is denied, true once
 * it is granted, and false again when notifications are switched off. On API 32 it is true with
 * nothing granted.
 */
package permission

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reminder's permission check: the Android 13 grant and the app's notification switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun grantedOnlyWithPermissionAndSwitchOn() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(NotificationPermission.instance.isGranted(app))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(NotificationPermission.instance.isGranted(app))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The grant from above still holds here, so this false comes from the switch alone.
        shadowOf(manager).setNotificationsEnabled(false)
        assertFalse(NotificationPermission.instance.isGranted(app))
    }

    @Test
    @Config(sdk = [32])
    fun noGrantNeededBeforeAndroid13() {
        assertTrue(NotificationPermission.instance.isGranted(app))
    }
}
