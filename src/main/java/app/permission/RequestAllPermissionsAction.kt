/*
 * Starts a permission request for PermissionActivity.storagePermissions on behalf of the given
 * activity. If the user denies, it has the activity refresh its permission states.
 */
package app.permission

import permissions.PermissionRequest
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity

class RequestAllPermissionsAction(private val activity: PermissionActivity)

    : Function0<Unit> {

    override fun invoke() {

        PermissionRequest(activity, null)

            .apply {

                permissions =

                    PermissionActivity.storagePermissions

                // Only denial is handled here; no grant callback is set on this request.
                onDenied =

                    { activity.updatePermissionStates() }

            }

            .request()

    }

}
