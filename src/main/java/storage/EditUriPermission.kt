/*
 * Routes a write-consent request for uris. On Android 11 and later it goes through the launcher
 * the activity registered; before that, straight to the activity's action handler.
 */
package storage

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity

/**
 * Asks the user, through the media store's write request, to let the app change or delete uris
 * it may not own. Before Android 11 there is no such consent: the request's action is passed on as
 * allowed at once.
 */
object EditUriPermission {

    fun request(
        activity: RequestEditUriActivity,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        uris: List<Uri>
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // createWriteRequest exists only from API 30, hence the version check; the user's
            // answer comes back through the launcher's callback.
            val pendingIntent = MediaStore.createWriteRequest(activity.contentResolver, uris)
            launcher.launch(IntentSenderRequest.Builder(pendingIntent).build())
        } else {
            // The action that started the activity is sent back unchanged.
            activity.sendAction(activity.intent.action)
        }
    }
}
