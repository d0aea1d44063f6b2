/*
 * Marks the toggle buttons for the chosen media type, then asks for storage permissions and
 * reloads that type's items once they are granted.
 */
package app.folder.tasks

import app.media.MediaType
import permissions.PermissionRequest
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity.Companion as Permissions
import com.google.android.material.button.MaterialButton
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

class PermissionStateHandler(
    private val fragment: FolderFragment
) : (MediaType) -> Unit {
    
    override fun invoke(mediaType: MediaType) {
        when (mediaType) {
            // The photo button is passed first for CAMERA and the video button first for VIDEO;
            // any other type leaves the buttons unchanged.
            MediaType.CAMERA -> fragment.setToggleButtons(fragment.requireView().findViewById<MaterialButton>(R.id.buttonPhoto), fragment.requireView().findViewById<MaterialButton>(R.id.buttonVideo))
            MediaType.VIDEO -> fragment.setToggleButtons(fragment.requireView().findViewById<MaterialButton>(R.id.buttonVideo), fragment.requireView().findViewById<MaterialButton>(R.id.buttonPhoto))
            else -> Unit
        }
        // The permission request still runs for types that matched no branch above.
        PermissionRequest(fragment.requireActivity(), null).run {
            permissions = Permissions.storagePermissions
            // The reload goes through ReloadWhenAttachedAction because the grant may arrive after
            // the fragment has left.
            onGranted = ReloadWhenAttachedAction(fragment, mediaType)
            request()
        }
    }
}
