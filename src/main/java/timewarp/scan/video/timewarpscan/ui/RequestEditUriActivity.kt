package timewarp.scan.video.timewarpscan.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import base.BaseActivity

import broadcast.LocalBroadcaster

import com.applovin.exoplayer2.callbacks.h0_2

import contract.IntentSenderContract

import model.TransitionData

import storage.EditUriPermission

/**
 * Passes 0 where other activities pass a layout id.
 */
class RequestEditUriActivity : BaseActivity(0) {
    companion object {
        val starter = Starter()
    }

    class Starter {
        fun launchWriteRequest(context: Context, uri: Uri) {
            val intent =
                Intent(context, RequestEditUriActivity::class.java)
            intent.data = uri
            // The action must match a case in onCreate, or the launch is treated as a cancel.
            intent.action = "ACTION_GRANT_WRITE_PERMISSION"
            intent.putExtra(
                "extrasId",
                1020
            )
            context.startActivity(intent)
        }
    }

    val permissionLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        IntentSenderContract(),
        h0_2(this)
    )

    fun sendAction(action: String?) {
        if (action == null) {
            finish()
            return
        }
        val instance = LocalBroadcaster.getInstance(this)
        val intent = Intent(action)
        // The id is -1 when the activity was started without extrasId.
        val id = this.intent.getIntExtra("extrasId", -1)
        intent.putExtra("extrasId", id)
        instance.send(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TransitionData URIs take precedence over intent data. An empty list finishes without
        // sending any broadcast.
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
        if (list.isEmpty()) {
            finish()
            return
        }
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
     * Back counts as a cancel: the cancel action is broadcast, then the activity finishes.
     */
    override fun onBackPressed() {
        sendAction("ACTION_CANCEL_PERMISSION")
    }
}
