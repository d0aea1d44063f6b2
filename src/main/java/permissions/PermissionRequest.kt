/*
 * Asks only for the permissions not yet held, then reports through onGranted or onDenied. If none
 * are missing, onGranted runs at once and no fragment is made. Otherwise a PermissionFragment is
 * attached, given the result callback and asked to request the missing ones.
 */
package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * One request of [permissions] from [activity]'s user, answered through a headless
 * PermissionFragment: [onGranted] runs when all are held, [onDenied] when any is refused.
 */
class PermissionRequest(private val activity: FragmentActivity, var onGranted: (() -> Unit)?) {
    var permissions: Array<String> = emptyArray()
    var onDenied: (() -> Unit)? = null

    fun request() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return run { onGranted?.invoke() }
        val fragment = PermissionFragment()
        // The fragment is removed before either callback runs. An empty results array, as from an
        // interrupted request, counts as denied.
        fragment.callback = { _, results ->
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            if (results.isNotEmpty() && results.all { it == PackageManager.PERMISSION_GRANTED }) onGranted?.invoke()
            else onDenied?.invoke()
        }
        // commitNow attaches the fragment synchronously, because requesting from a fragment that
        // is not attached throws.
        activity.supportFragmentManager.beginTransaction().add(fragment, "permissionRequest").commitNow()
        @Suppress("DEPRECATION")
        fragment.requestPermissions(missing.toTypedArray(), 1)
    }
}
