/*
 * Tests the folder gallery fragment alone, added to a plain host activity, against the media
 * provider that is registered before each test. Rows are saved through the Files collection, the
 * fragment is opened, and idle polls the main looper until the adapter's item names match. Tabs
 * switch by clicking their buttons, and the first list shown is the video tab's. The delete tests
 * select every row through the selection callback's action mode and capture the consent intent
 * that the delete button starts. They build the consent screen from it and dispatch an allow or
 * refuse result, then check the store, the list and the action mode.
 */
package gallery

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import ji.common.ui.StateNetworkView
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
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.RequestEditUriActivity
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment

/**
 * The saved-scans gallery against the media store: each tab lists the app folder's items newest
 * first, rows drawing their pictures; delete goes through the consent screen and removes the rows
 * (the empty state shows) only when it is allowed.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every test starts with the provider registered under "media", so the inserts and queries
        // in the helpers reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    /** Saves a scan as the app does: through Files into [folder]. */
    private fun save(name: String, folder: String = "Documents/TimeWarpScanner/"): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        // RELATIVE_PATH decides the row's folder; only rows in the default app folder are expected
        // in the lists.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        return app.contentResolver.insert(MediaStore.Files.getContentUri("external"), values)!!
    }

    /**
     * Names in the given collection ordered by _id, oldest first, so an equality check also checks
     * insertion order.
     */
    private fun names(collection: Uri): List<String> =
        app.contentResolver.query(collection, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, "_id")!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    private fun idle(until: () -> Boolean) {
        // Runs the main looper and sleeps 10 ms between checks, failing after 1500 rounds; it has
        // no default condition, so every call names what it waits for.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun openGallery(): Pair<ScanHostActivity, FolderFragment> {
        val activity = Robolectric.buildActivity(ScanHostActivity::class.java).setup().get()
        val fragment = FolderFragment()
        // commitNow attaches the fragment at once, so its view exists as soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Display names of the selection adapter's current items, in the order shown.
     */
    private fun shown(fragment: FolderFragment) = fragment.selectionAdapter.items.map { it.data.name }

    @Test
    fun eachTabListsTheFolderNewestFirst() {
        // Videos and photos are saved alternately, plus one photo in another folder. The default
        // tab must then show c.mp4 before a.mp4 and the photo tab d.jpg before b.jpg, newest
        // first, and other.jpg is never listed.
        save("a.mp4"); save("b.jpg"); save("c.mp4"); save("d.jpg"); save("other.jpg", "Pictures/Other/")
        val (_, fragment) = openGallery()

        idle { shown(fragment) == listOf("c.mp4", "a.mp4") }
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The RecyclerView's adapter count must agree with the two items the selection adapter
        // holds.
        assertEquals(2, recycler.adapter!!.itemCount)

        fragment.requireView().findViewById<MaterialButton>(R.id.buttonPhoto).performClick()
        idle { shown(fragment) == listOf("d.jpg", "b.jpg") }
        // The picked tab's button is marked selected.
        assertTrue(fragment.requireView().findViewById<MaterialButton>(R.id.buttonPhoto).isSelected)
    }

    @Test
    fun photoRowsDrawTheirPictures() {
        // The photo's file gets real JPEG bytes so its row can decode a bitmap; the video's file
        // stays empty.
        app.contentResolver.openOutputStream(save("a.jpg"))!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        save("b.mp4")
        val (_, fragment) = openGallery()
        idle { shown(fragment) == listOf("b.mp4") } // the video tab's list is in before the photo tab is picked
        fragment.requireView().findViewById<MaterialButton>(R.id.buttonPhoto).performClick()
        idle { shown(fragment).size == 1 }
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A fixed 1080 by 1920 layout gives the RecyclerView child views; the wait then holds
        // until the first row's image shows a BitmapDrawable.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        idle { recycler.getChildAt(0).findViewById<ImageView>(R.id.imageView).drawable is BitmapDrawable }
    }

    /** Long-presses the first row, selects all, taps delete and opens the consent screen asked for. */
    private fun askDeleteAll(): Pair<FolderFragment, RequestEditUriActivity> {
        val (activity, fragment) = openGallery()
        idle { shown(fragment).size == 2 }
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // A long press starts the action mode; select-all is then passed straight to the
        // callback's onActionItemClicked, as a menu tap would be, and must select both rows.
        recycler.getChildAt(0).performLongClick()
        assertTrue(fragment.selectionCallback.isActionModeActive())
        val mode = fragment.selectionCallback.actionMode!!
        fragment.selectionCallback.onActionItemClicked(mode, mode.menu.findItem(R.id.menuSelectAll))
        assertEquals(2, fragment.selectionAdapter.getSelectedCount())

        fragment.requireView().findViewById<View>(R.id.buttonDelete).performClick()
        val request = shadowOf(activity).nextStartedActivity
        // Delete with a selection must start the consent screen with the plural write action and
        // the id 1021.
        assertEquals("ACTION_GRANT_WRITES_PERMISSION", request.action)
        assertEquals(1021, request.getIntExtra("extrasId", -1))
        val consent = Robolectric.buildActivity(RequestEditUriActivity::class.java, request).setup().get()
        // As with a single item, setting up the screen must have started a write request.
        assertEquals("create_write_request", shadowOf(app).nextStartedActivity.action)
        return fragment to consent
    }

    private fun answer(consent: RequestEditUriActivity, code: Int) {
        val req = shadowOf(consent).lastIntentSenderRequest
        // Answers through the screen's result registry under its last IntentSender request code;
        // the screen must be finishing right after, without any idling.
        consent.activityResultRegistry.dispatchResult(req.requestCode, code, null)
        assertTrue(consent.isFinishing)
    }

    @Test
    fun shareOffersTheSelectedItems() {
        val first = save("a.mp4"); val second = save("b.mp4")
        val (activity, fragment) = openGallery()
        idle { shown(fragment).size == 2 }
        fragment.requireView().findViewById<View>(R.id.buttonShare).performClick()
        // With nothing selected, share starts nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        fragment.selectionAdapter.selectAll()
        fragment.requireView().findViewById<View>(R.id.buttonShare).performClick()
        // With both rows selected, the inner intent is ACTION_SEND_MULTIPLE. Its EXTRA_STREAM uris
        // are compared by last path segment as a set, so their order and form don't matter.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(android.content.Intent.EXTRA_STREAM)!!.map { it.lastPathSegment }
        assertEquals(setOf(first.lastPathSegment, second.lastPathSegment), uris.toSet())
    }

    @Test
    fun deleteRemovesTheRowsAfterConsent() {
        // keep.jpg belongs to the photo tab, which askDeleteAll never shows, so select-all deletes
        // only the two videos.
        save("a.mp4"); save("b.mp4"); save("keep.jpg")
        val (fragment, consent) = askDeleteAll()
        answer(consent, Activity.RESULT_OK)
        idle { names(MediaStore.Files.getContentUri("external")) == listOf("keep.jpg") }
        // The list must empty and the action mode end, and then the state view must show EMPTY.
        idle { shown(fragment).isEmpty() && !fragment.selectionCallback.isActionModeActive() }
        assertEquals(StateNetworkView.State.EMPTY, fragment.requireView().findViewById<StateNetworkView>(R.id.stateNetworkView).state)
    }

    @Test
    fun deleteLeavesTheRowsWhenConsentIsRefused() {
        save("a.mp4"); save("b.mp4")
        val (fragment, consent) = askDeleteAll()
        answer(consent, Activity.RESULT_CANCELED)
        // There is no state to wait for when nothing happens, so the looper runs twenty times with
        // short sleeps to let any delete come through before the checks.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // After a refusal both video rows remain, and the selection mode stays open.
        assertEquals(listOf("a.mp4", "b.mp4"), names(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
        assertTrue(fragment.selectionCallback.isActionModeActive())
    }
}
