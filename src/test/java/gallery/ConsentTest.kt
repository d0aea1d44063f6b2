/*
 * Drives the consent screen on its own under Robolectric. Each test saves one row into the media
 * provider registered for the "media" authority and starts the screen from a host activity through
 * one of its static starters. It then answers the write request the screen raises by dispatching a
 * result into the screen's activity-result registry. The receiver registered in setUp records
 * every local broadcast as an action and "extrasId" pair, so the assertions compare ordered lists
 * of those pairs. The case without a uri checks that the screen finishes without broadcasting
 * anything.
 */
package gallery

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import scanflow.ScanHostActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.media.MediaStoreProvider
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity

/**
 * The consent screen on its own: what its starters ask for, and the local broadcast it answers
 * with (the request's action and id when allowed, ACTION_CANCEL_PERMISSION when refused or left).
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each broadcast heard, in arrival order, as its action with its "extrasId" extra, or -1 when
     * that extra is absent; JUnit builds a new test instance per test, so every test starts with
     * it empty.
     */
    private val heard = ArrayList<Pair<String?, Int>>()

    @Before
    fun setUp() {
        // Registered before any insert, so MediaStore uris used by the test and by the screen
        // resolve to this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // Registered on the application's LocalBroadcastManager singleton, so it hears what the
        // screen sends through the same instance; only the three actions in the filter reach it.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent.action to intent.getIntExtra("extrasId", -1))
            }
        }, IntentFilter().apply {
            listOf("ACTION_GRANT_WRITE_PERMISSION", "ACTION_GRANT_DELETE_PERMISSION", "ACTION_CANCEL_PERMISSION").forEach { addAction(it) }
        })
    }

    /**
     * Inserts one row into the app folder and returns its uri; the !! fails the test if the
     * provider returns null.
     */
    private fun saved(): Uri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "scan.jpg")
        put(MediaStore.MediaColumns.RELATIVE_PATH, "Documents/TimeWarpScanner/")
    })!!

    /** Starts the screen from an activity the way [start] asks for it; checks the consent it shows. */
    private fun open(start: (Context) -> Unit): RequestEditUriActivity {
        val host = Robolectric.buildActivity(ScanHostActivity::class.java).setup().get()
        // The starter gets the host as its context, so the intent it builds is captured by the
        // host's shadow instead of launched, and that captured intent then builds the consent
        // activity.
        start(host)
        val request = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(RequestEditUriActivity::class.java, request).setup().get()
        // Setting up the screen must have started, on the application, an activity whose action is
        // "create_write_request"; this holds for every opened screen, the delete starter included.
        assertEquals("create_write_request", shadowOf(app).nextStartedActivity.action)
        return activity
    }

    private fun answer(activity: RequestEditUriActivity, code: Int) {
        // Delivers the answer under the request code of the screen's last IntentSender request, as
        // the system would after its dialog; idling the main looper runs the posted work, the
        // broadcast included, before the finishing check.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, code, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allowedWriteIsBroadcastWithItsId() {
        val uri = saved()
        answer(open { RequestEditUriActivity.start(it, uri) }, Activity.RESULT_OK)
        // start asks for a write grant, and allowing it must broadcast the write action with the
        // id 1020, once.
        assertEquals(listOf("ACTION_GRANT_WRITE_PERMISSION" to 1020), heard)
    }

    @Test
    fun allowedDeleteIsBroadcast() {
        val uri = saved()
        // launch raises the same write request, but allowing it must broadcast the delete action.
        answer(open { RequestEditUriActivity.launch(it, uri) }, Activity.RESULT_OK)
        assertEquals(listOf("ACTION_GRANT_DELETE_PERMISSION" to 1020), heard)
    }

    @Test
    fun refusedOrBackIsACancel() {
        val uri = saved()
        answer(open { RequestEditUriActivity.start(it, uri) }, Activity.RESULT_CANCELED)
        // A second screen is opened and left with back instead of an answer; it must broadcast the
        // same cancel as the refusal, so the list holds two equal pairs in order.
        val left = open { RequestEditUriActivity.start(it, uri) }
        left.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ACTION_CANCEL_PERMISSION" to 1020, "ACTION_CANCEL_PERMISSION" to 1020), heard)
    }

    @Test
    fun nothingToAskFinishesSilently() {
        // Built straight from an intent that has an action but no uri, so the screen has nothing
        // to ask for; it must finish once the looper idles and broadcast nothing.
        val activity = Robolectric.buildActivity(
            RequestEditUriActivity::class.java,
            Intent(app, RequestEditUriActivity::class.java).setAction("ACTION_GRANT_WRITE_PERMISSION")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(emptyList<Any>(), heard)
    }
}
