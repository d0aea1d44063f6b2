package timewarp.scan.video.timewarpscan.ui.feature.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permissions.PermissionFragment

/**
 * The permission screen of the scan (not in this tree yet). Here only its request of all the
 * scan's permissions (camera, microphone, media), which the trending detail's Try uses: when
 * they are held, or once the user grants them, [requestAllPermissions] runs its callback.
 */
class PermissionActivity : AppCompatActivity() {

    companion object {
        /** True when the camera may be used. */
        fun hasPermission(fragment: Fragment) = ContextCompat.checkSelfPermission(
            fragment.requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        /** Asks for the scan's permissions from [fragment]'s screen. */
        fun start(fragment: Fragment) = requestAllPermissions(fragment, {}, 0)

        private val allPermissions: Array<String>
            get() = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) +
                if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        /** Asks [fragment]'s user for the permissions still missing, then calls [onGranted] if all are held. */
        fun requestAllPermissions(fragment: Fragment, onGranted: () -> Unit, mode: Int) {
            val context = fragment.requireContext()
            val missing = allPermissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) return onGranted()
            // The headless fragment receives the answer (its request code is 1).
            val request = PermissionFragment()
            request.callback = { _, results -> if (results.all { it == PackageManager.PERMISSION_GRANTED }) onGranted() }
            fragment.childFragmentManager.beginTransaction().add(request, "permission$mode").commitNow()
            @Suppress("DEPRECATION")
            request.requestPermissions(missing.toTypedArray(), 1)
        }
    }
}
