/*
 * Exercises the item detail screen end to end inside MainActivity. openDetail saves one file into
 * the media provider, moves from Home to the gallery tab, taps the only row and returns the nav
 * host along with the detail fragment it landed on. Each test then drives the detail's buttons and
 * polls the main looper until the media store rows, the toolbar title or the navigation
 * destination reach the expected state. The share, view and edit checks read the intents captured
 * by the activity's shadow in the order they were started. The video check feeds real mp4 bytes to
 * the player and advances the paused clock until playback settles.
 */
package gallery

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.editor.Background
import app.editor.observers2.ProjectEntry
import app.ui.RenameDialog
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.exoplayer2.Player
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.media.MediaStoreProvider
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.MainActivity
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

/**
 * The item detail from MainActivity's Home: a tap on a gallery photo opens it, showing the picture
 * without the play mark, and its back arrow returns Home; rename refuses the
 * unchanged name and changes the display name in the media store; delete (the confirm dialog's close, which the code wires to it)
 * removes the row and goes back, also after the consent screen's grant; a photo's tap, share and edit
 * send their intents; a video's tap plays it, the next pauses it.
 */
@RunWith(RobolectricTestRunner::class)
class DetailTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls: runs the main looper, returns as soon as until holds, and otherwise sleeps 10 ms and
     * tries again. It gives up after 1500 rounds, about 15 s of sleeping, so work on other threads
     * has time to post back. The default condition makes it a single idle.
     */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Display names of every row in the external Files collection ordered by _id, which is
     * insertion order; the cursor is read until moveToNext is false and is closed by use.
     */
    private fun names(): List<String> =
        app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, "_id")!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** Saves [name] (with [bytes]) as the app does, starts Home, shows its tab and taps its first row. */
    private fun openDetail(name: String, bytes: ByteArray = ByteArray(0)): Pair<NavHostFragment, ItemDetailFragment> {
        // Registered here rather than in a @Before, so every test gets the provider just before
        // the insert that openDetail makes.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val uri = app.contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Documents/TimeWarpScanner/")
        })!!
        // The content is written even when bytes is empty, so the row always has a file behind it.
        app.contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostMain) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Home shows its gallery only after this tap; the folder fragment is then found among
        // Home's children as the one whose view holds a photo tab button.
        home.requireView().findViewById<View>(R.id.buttonGallery).performClick(); idle()
        val folder = home.childFragmentManager.fragments.first { it.view?.findViewById<View>(R.id.buttonPhoto) != null }
        // A name ending in .mp4 picks the video tab and anything else picks the photo tab, so the
        // list shows the one saved item.
        folder.requireView().findViewById<MaterialButton>(if (name.endsWith(".mp4")) R.id.buttonVideo else R.id.buttonPhoto).performClick()
        val recycler = folder.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle { recycler.adapter?.itemCount == 1 }
        // After the wait for exactly one item, the RecyclerView gets a fixed 1080 by 1920 size;
        // without measure and layout it has no child view to click.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.getChildAt(0).performClick(); idle()
        // Guards that the row tap reached the detail destination before the primary navigation
        // fragment is cast to the detail fragment.
        assertEquals(R.id.itemDetailFragment, host.navController.currentDestination!!.id)
        return host to host.childFragmentManager.primaryNavigationFragment as ItemDetailFragment
    }

    @Test
    fun detailOpensAndRenameChangesTheDisplayName() {
        val (_, detail) = openDetail("scan.jpg")
        val toolbar = detail.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        // The toolbar title starts as the saved display name.
        assertEquals("scan.jpg", toolbar.title)

        detail.requireView().findViewById<View>(R.id.buttonRename).performClick(); idle()
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<RenameDialog>().single()
        val edit = dialog.requireView().findViewById<TextInputEditText>(R.id.edit)
        assertEquals("scan.jpg", edit.text.toString())
        dialog.requireView().findViewById<View>(R.id.buttonSave).performClick(); idle()
        // Saving the unchanged name must show the same-name error toast and leave the dialog
        // added.
        assertEquals(app.getString(R.string.error_same_name) to true, ShadowToast.getTextOfLatestToast() to dialog.isAdded)
        edit.setText("renamed.jpg")
        dialog.requireView().findViewById<View>(R.id.buttonSave).performClick()
        // After the new name is saved, both the media store row and the toolbar title must change;
        // the wait covers the store update and the screen's refresh.
        idle { names() == listOf("renamed.jpg") && toolbar.title == "renamed.jpg" }
    }

    @Test
    fun aPhotoShowsItsPictureWithoutPlayMarkAndTheArrowGoesHome() {
        // An 8 by 8 bitmap compressed to JPEG at quality 90 gives the preview real image bytes to
        // decode into a BitmapDrawable.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val (host, detail) = openDetail("scan.jpg", jpeg.toByteArray())
        idle { detail.requireView().findViewById<ImageView>(R.id.imagePreview).drawable is BitmapDrawable }
        // For a photo the play mark stays GONE.
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.imageVideo).visibility)
        // The toolbar's navigation arrow is its first ImageButton child, and tapping it must bring
        // the nav controller back to Home.
        detail.requireView().findViewById<MaterialToolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        idle { host.navController.currentDestination!!.id == R.id.homeFragment }
    }

    @Test
    fun deleteRemovesTheRowAndGoesBack() {
        val (host, detail) = openDetail("scan.jpg")
        detail.requireView().findViewById<View>(R.id.buttonDelete).performClick(); idle()
        // The confirm dialog is found by its class's simple name among the detail's child
        // fragments; single() also fails if none or more than one is shown.
        val confirm = detail.childFragmentManager.fragments.single { it.javaClass.simpleName == "ConfirmDialog" }
        confirm.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
        // Both the row's removal and the return to Home must happen.
        idle { names().isEmpty() && host.navController.currentDestination!!.id == R.id.homeFragment }
    }

    @Test
    fun deleteAfterConsentRemovesTheRow() {
        val (host, detail) = openDetail("scan.jpg")
        // The stand-in store never refuses a delete, so the fallback the error handler takes is started here.
        RequestEditUriActivity.launch(detail.requireContext(), Uri.parse(detail.itemViewModel.transitionData!!.uri))
        // The intent that launch started is taken from the detail activity's shadow, and the
        // consent screen is built from it; the grant then goes in under the screen's last
        // IntentSender request code.
        val consent = Robolectric.buildActivity(RequestEditUriActivity::class.java, shadowOf(detail.requireActivity()).nextStartedActivity).setup().get()
        consent.activityResultRegistry.dispatchResult(shadowOf(consent).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        // A granted consent must lead the detail to delete the row and navigate Home, just as the
        // direct delete does.
        idle { names().isEmpty() && host.navController.currentDestination!!.id == R.id.homeFragment }
    }

    @Test
    fun openShareAndEditSendTheirIntents() {
        val (_, detail) = openDetail("scan.jpg")
        val activity = shadowOf(detail.requireActivity())
        val uri = detail.itemViewModel.transitionData!!.uri
        detail.requireView().findViewById<View>(R.id.buttonShare).performClick()
        // Share and view each start an intent that carries the real one in EXTRA_INTENT, and that
        // inner intent is checked for its action and the item's uri.
        val send = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to uri, send.action to send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // A tap on the photo card must start a view of the item, with its uri as data.
        detail.requireView().findViewById<View>(R.id.cardDetail).performClick()
        val view = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to uri, view.action to view.dataString)

        // Edit starts EditorActivity directly, passing under "extrasTransitionData" a
        // new-background project entry built from the image uri.
        detail.requireView().findViewById<View>(R.id.buttonEdit).performClick(); idle()
        val edit = activity.nextStartedActivity
        assertEquals(EditorActivity::class.java.name, edit.component!!.className)
        assertEquals(ProjectEntry.NewBackground(Background.Image(uri)), edit.getParcelableExtra<ProjectEntry>("extrasTransitionData"))
    }

    @Test
    fun aTapPlaysTheVideoAndTheNextPausesIt() {
        // A real mp4 is copied into the saved item so the player has something to prepare; the
        // path is read relative to the test's working directory.
        val (_, detail) = openDetail("scan.mp4", File("stubs/server/data/trending/videos/yellow.mp4").readBytes())
        val player = detail.playerController.getPlayer()
        val mark = detail.requireView().findViewById<View>(R.id.imageVideo)
        val card = detail.requireView().findViewById<View>(R.id.cardDetail)
        // the player's thread schedules its work by the (paused) clock: tick it
        fun tick(until: () -> Boolean) = repeat(9000) {
            // Each round advances the main looper's clock by 10 ms and sleeps 10 ms, for up to
            // 9000 rounds, and ends early once until holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); if (until()) return; Thread.sleep(10)
        }.also { throw AssertionError("timed out") }
        tick { player.playbackState == Player.STATE_READY }
        // Once the player is ready, the play mark is visible and playback has not been asked to
        // start.
        assertEquals(View.VISIBLE to false, mark.visibility to player.playWhenReady)
        card.performClick()
        // Each card tap toggles playback and the mark: the first tap starts playing and hides the
        // mark, and the second pauses and shows it again.
        tick { player.isPlaying && mark.visibility == View.GONE }
        card.performClick()
        tick { !player.isPlaying && mark.visibility == View.VISIBLE }
    }
}
