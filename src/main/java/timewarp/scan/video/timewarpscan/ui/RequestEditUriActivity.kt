/*
 * Routes a write or delete consent request for one or more URIs through EditUriPermission and
 * reports the answer by local broadcast. Callers start it through the companion functions or
 * Starter, passing an action, the URIs and an id. onCreate gathers the URIs and hands them, along
 * with permissionLauncher, to EditUriPermission.request. The launcher's result calls sendAction.
 * On success it rebroadcasts the original action, otherwise ACTION_CANCEL_PERMISSION, copying
 * extrasId, and then finishes. Listeners must register with LocalBroadcastManager for these action
 * strings to hear the outcome.
 */
package timewarp.scan.video.timewarpscan.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import app.dialog2.ScopedFragment as BaseActivity

import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster

import contract.IntentSenderContract

import app.uris.UriList as TransitionData

import storage.EditUriPermission

class RequestEditUriActivity : BaseActivity(0) {
    companion object {
        val starter = Starter()

        /** Asks write consent for one [uri] (request code 1020). */
        fun start(context: Context, uri: Uri) = starter.launchWriteRequest(context, uri)

        /** Asks write consent for [uris]; the answer's broadcast carries [id]. */
        fun start(context: Context, uris: List<Uri>, id: Int) = context.startActivity(
            Intent(context, RequestEditUriActivity::class.java).setAction("ACTION_GRANT_WRITES_PERMISSION")
                .putExtra("extrasTransitionData", TransitionData(uris)).putExtra("extrasId", id)
        )

        /** Asks consent to delete [uri] (request code 1020). */
        fun launch(context: Context, uri: Uri) = context.startActivity(
            Intent(context, RequestEditUriActivity::class.java).setAction("ACTION_GRANT_DELETE_PERMISSION")
                .setData(uri).putExtra("extrasId", 1020)
        )
    }

    class Starter {
        fun launchWriteRequest(context: Context, uri: Uri) {
            val intent =
                Intent(context, RequestEditUriActivity::class.java)
            intent.data = uri
            intent.action = "ACTION_GRANT_WRITE_PERMISSION"
            intent.putExtra(
                "extrasId",
                1020
            )
            context.startActivity(intent)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        IntentSenderContract()
    ) { result ->
        // RESULT_OK passes the request's own action on; anything else is a refusal.
        sendAction(if (result?.resultCode == RESULT_OK) intent?.action else "ACTION_CANCEL_PERMISSION")
    }

    /**
     * A null action finishes without any broadcast; this happens on success when the starting
     * intent had no action. A missing extrasId is forwarded as -1.
     */
    fun sendAction(action: String?) {
        if (action == null) {
            finish()
            return
        }
        val instance = LocalBroadcaster.getInstance(this)
        val intent = Intent(action)
        val id = this.intent.getIntExtra("extrasId", -1)
        intent.putExtra("extrasId", id)
        instance.sendBroadcast(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A TransitionData extra takes precedence over the intent data, so a batch request ignores
        // any single URI set alongside it.
        val list = when {
            intent.hasExtra("extrasTransitionData") -> {
                (intent.getParcelableExtra<TransitionData>("extrasTransitionData"))?.uris ?: emptyList()
            }
            else -> {
                val uri = intent.data
                if (uri != null) {
                    listOf(uri)
                } else {
                    emptyList()
                }
            }
        }
        // With no URIs the activity ends without broadcasting, so the caller never gets a reply.
        if (list.isEmpty()) {
            finish()
            return
        }
        // All three grant actions make the same request. The action matters only because it is
        // echoed back on success. Any other action gets a cancel broadcast.
        when (intent.action) {
            "ACTION_GRANT_WRITES_PERMISSION" -> EditUriPermission.request(
                this,
                permissionLauncher,
                list
            )
            "ACTION_GRANT_WRITE_PERMISSION" -> EditUriPermission.request(
                this,
                permissionLauncher,
                list
            )
            "ACTION_GRANT_DELETE_PERMISSION" -> EditUriPermission.request(
                this,
                permissionLauncher,
                list
            )
            else -> sendAction("ACTION_CANCEL_PERMISSION")
        }
    }

    /**
     * Back gets a cancel broadcast, and the base handler is not called because sendAction already
     * finishes the activity.
     */
    override fun onBackPressed() {
        sendAction("ACTION_CANCEL_PERMISSION")
    }
}
