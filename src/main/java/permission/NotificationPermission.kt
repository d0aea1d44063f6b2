/*
 * Combines the runtime permission with the app-level notification switch. The constructor is
 * private, so callers use the single companion instance.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Whether the app may post notifications: the POST_NOTIFICATIONS grant from Android 13 on, and
 * the user's notification switch for the app.
 */
class NotificationPermission private constructor() {

    fun isGranted(context: Context): Boolean {
        // On API 33 and above, a missing POST_NOTIFICATIONS grant returns false before the switch
        // is read. Below 33 there is no such runtime permission, so the switch alone decides.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    companion object {
        val instance = NotificationPermission()
    }
}
