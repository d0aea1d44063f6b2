/*
 * Runs when the confirm dialog closes and starts RequestEditUriActivity to ask for write access to
 * the given URIs. The URIs travel wrapped in a UriList extra, with an id extra and an action
 * string that the activity can read.
 */
package app.folder.tasks

import android.content.Intent
import android.net.Uri
import app.dialog2.ConfirmDialog
import app.uris.UriList
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

class GrantWritesTask(
    private val fragment: FolderFragment,
    private val uris: List<Uri>
) : ConfirmDialog.Listener() {
    
    override fun onClose() {
        val context = fragment.requireContext()
        val intent = Intent(context, RequestEditUriActivity::class.java)
        // UriList wraps the plain list so the whole set can go into one intent extra.
        intent.putExtra("extrasTransitionData", UriList(uris))
        intent.putExtra("extrasId", 1021)
        intent.action = "ACTION_GRANT_WRITES_PERMISSION"
        context.startActivity(intent)
    }
}
