/*
 * Checks Android runtime permissions and forwards permission results to a callback. hasPermissions
 * queries the attached activity; onRequestPermissionsResult passes results on only for request
 * code 1 and only when callback is set.
 */
package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {

    var callback: ((Array<out String>, IntArray) -> Unit)? = null

    fun hasPermissions(vararg permissions: String): Boolean {
        // Throws when not attached, since checking needs an activity; returns false at the first
        // denied permission, and true for an empty list.
        val activity: Activity = activity
                ?: throw IllegalStateException("This fragment must be attached to an activity.")
        for (permission in permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST ->
                callback?.invoke(permissions, grantResults)
        }
    }

    companion object {
        private const val PERMISSION_REQUEST = 1
    }

}
