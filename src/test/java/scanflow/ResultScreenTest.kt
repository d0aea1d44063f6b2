/*
 * Walks the scan result screen, SaveFragment, from a navigation graph opened at the preview or
 * home destination, with the media stub provider holding one real JPEG inserted in setUp.
 * openResult navigates the way the preview's save does, passing a TransitionSaveData for that row.
 * scanAndSave instead takes a real photo from fed camera frames and saves it through the preview.
 * Tests that only look at the buttons dismiss the rate prompt first, while the rate tests read its
 * shared preferences to check when it was last shown and whether the app is marked rated.
 */
package scanflow

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.view.children
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.editor.Background
import app.editor.observers2.ProjectEntry
import app.media.MediaItem
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.media.MediaType
import app.save.TransitionSaveData
import app.ui.HostEntryPoint
import features.Feature
import stubs.camera.FrameSource
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.media.MediaStoreProvider
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment
import timewarp.scan.video.timewarpscan.ui.feature.folder.FolderFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment

/**
 * The result screen after a save: its listeners (share, view in the detail, edit in the editor; close and scan more
 * back to the scan screen, folder to the Home below), and the rate prompt (shown once a
 * day until rated; rating opens the store, and a return after more than 3 s counts as rated).
 */
@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    private lateinit var uri: Uri

    @Before
    fun setUp() {
        // Registered before any insert so the content resolver below reaches the stub.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "scan_1.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // The relative path matches FileStorage's scan directory, so the row looks like a
            // saved scan.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Documents/TimeWarpScanner/")
        }
        uri = RuntimeEnvironment.getApplication().contentResolver
            .insert(MediaStore.Files.getContentUri("external"), values)!!
        // An 8 by 8 JPEG is written into the row so the result card has a real image to decode.
        RuntimeEnvironment.getApplication().contentResolver.openOutputStream(uri)!!
            .use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The preview, then the result screen for the saved item, as the preview's save opens it. */
    private fun openResult(): Pair<NavHostFragment, SaveFragment> {
        val host = openGraph(R.id.previewFragment)
        // The extras key and data type are the ones the save destination reads its item from.
        host.navController.navigate(R.id.toSave, bundleOf("extrasTransitionData" to TransitionSaveData(uri, MediaType.CAMERA)))
        idle { (current(host) as? SaveFragment)?.view != null }
        return host to current(host) as SaveFragment
    }

    /**
     * Null whenever the prompt is not shown; the dialog is tagged with its class name.
     */
    private fun rateDialog(fragment: SaveFragment): HostEntryPoint? =
        fragment.childFragmentManager.findFragmentByTag(HostEntryPoint::class.java.name) as HostEntryPoint?

    @Test
    fun buttonsRunTheResultListeners() {
        val (host, fragment) = openResult()
        // The prompt can open together with the screen; dismissNow removes it at once so the
        // clicks below reach the screen.
        rateDialog(fragment)?.dismissNow()
        val activity = shadowOf(fragment.requireActivity())
        // ResultStateBinder: the card draws the picture; a photo shows the view action and keeps edit
        idle { fragment.find<ImageView>(R.id.imageView).drawable is BitmapDrawable }
        assertNotNull(fragment.find<ImageView>(R.id.imageAction).drawable)
        assertTrue(fragment.find<View>(R.id.buttonEdit).isVisible)

        fragment.find<View>(R.id.buttonShare).performClick()
        // Share goes through a chooser wrapping an ACTION_SEND, with the item's URI as the stream.
        val chooser = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("*/*", send.type)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // edit: past the interstitial to the editor with the item as background; its result becomes the item
        fragment.find<View>(R.id.buttonEdit).performClick()
        idle { activity.peekNextStartedActivityForResult() != null }
        val edit = activity.nextStartedActivityForResult.intent
        assertEquals(EditorActivity::class.java.name, edit.component!!.className)
        // The editor gets the saved item's URI string as an image background.
        assertEquals(ProjectEntry.NewBackground(Background.Image(uri.toString())), edit.getParcelableExtra<ProjectEntry>("extrasTransitionData"))
        val edited = Uri.parse("content://media/external/file/99")
        // receiveResult delivers the editor's output straight to the fragment's result callback.
        activity.receiveResult(edit, Activity.RESULT_OK, Intent().setData(edited))
        assertEquals(edited, fragment.viewModel.uri)
        assertEquals(TransitionSaveData(edited, MediaType.CAMERA), fragment.viewModel.transitionData.value)
        // The edited URI has no row in the stub provider, so the original URI is put back for the
        // detail lookup below, which must find scan_1.jpg.
        fragment.viewModel.mediaUri = uri

        // view: the saved item's row opens in the gallery detail
        fragment.find<View>(R.id.cardSource).performClick()
        idle { current(host) is ItemDetailFragment }
        assertEquals("scan_1.jpg", current(host)!!.requireArguments().getParcelable<MediaItem>("extrasTransitionData")!!.name)
        // Popping the detail returns to the result screen; the next condition checks that its view
        // is back.
        host.navController.popBackStack()
        idle { (current(host) as? SaveFragment)?.view != null }
    }

    /** On the camera scan screen: a photo of the camera's frame, saved by the preview's save button; the result screen it opens. */
    private fun scanAndSave(host: NavHostFragment): SaveFragment {
        val scan = current(host) as ScanFragment
        // One 40 by 24 frame through the scan's analyzer gives the capture button a frame to take.
        FrameSource(40, 24).feed(scan.analyzer, 1)
        scan.find<View>(R.id.buttonCapture).performClick()
        idle { (current(host) as? PreviewFragment)?.view != null }
        current(host)!!.find<View>(R.id.buttonSave).performClick()
        idle { (current(host) as? SaveFragment)?.view != null }
        // The prompt is dismissed each time so the next click reaches the result screen.
        return (current(host) as SaveFragment).also { rateDialog(it)?.dismissNow() }
    }

    @Test
    fun closeAndScanMoreGoToTheScanScreenAndFolderToTheHomeBelow() {
        val host = openGraph(R.id.homeFragment)
        val home = current(host) as HomeFragment
        // Home stays on the back stack under the scan, which the later back stack checks rely on.
        host.navController.navigate(R.id.toScan, bundleOf("extrasFeature" to Feature.SCAN))
        idle { (current(host) as? ScanFragment)?.view != null }

        // close (toolbar navigation): past the interstitial back to the scan screen (the preview left with the save)
        scanAndSave(host).find<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        idle { (current(host) as? ScanFragment)?.view != null }

        // scan more, twice in a row: the scan screen, Home under it
        repeat(2) {
            scanAndSave(host).find<View>(R.id.buttonScanMore).performClick()
            idle { (current(host) as? ScanFragment)?.view != null }
            // After every scan more the entry under the scan is Home again, so repeated rounds
            // leave no preview or result entries behind.
            assertEquals(R.id.homeFragment, host.navController.previousBackStackEntry!!.destination.id)
        }

        // folder menu: the Home below with its folder page on screen (the gallery's title and tabs), nothing under it to go back to
        scanAndSave(host).find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuFolder, 0)
        idle { current(host) === home && home.childFragmentManager.fragments.any { it is FolderFragment && it.isResumed } }
        val folder = home.childFragmentManager.fragments.first { it is FolderFragment }.requireView()
        assertTrue(folder.isShown && folder.isAttachedToWindow && folder.findViewById<View>(R.id.buttonPhoto).isShown)
        val shown = android.graphics.Rect().also { assertTrue(folder.getGlobalVisibleRect(it)) }
        // A visible rect as wide as the pager means the folder page is fully scrolled into view,
        // not partly.
        assertEquals(home.find<View>(R.id.viewPager).width, shown.width())
        assertEquals(home.getString(R.string.title_gallery), folder.findViewById<Toolbar>(R.id.toolbar).title)
        // Home is the root: nothing remains below it.
        assertNull(host.navController.previousBackStackEntry)
    }

    @Test
    fun ratePromptOpensTheStoreAndCountsAReturnAsRated() {
        val (_, fragment) = openResult()
        idle { rateDialog(fragment)?.view != null }
        val dialog = rateDialog(fragment)!!
        val prefs = dialog.viewModel.sharePref
        // Showing the prompt stamps pref_last_show_rate with the current time; the one-minute
        // window allows for the test's own run time.
        assertTrue(System.currentTimeMillis() - prefs.getLong("pref_last_show_rate") < 60_000)

        dialog.requireView().findViewById<View>(R.id.buttonRate).performClick()
        val store = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + fragment.requireContext().packageName, store.data.toString())
        // Opening the store alone does not mark the app rated.
        assertEquals(false, prefs.getBoolean("pref_rated", false))

        // back from the store more than 3 s later: rated, and the prompt closes
        dialog.viewModel.rateStartTime = System.currentTimeMillis() - 4_000
        // Robolectric does not pause the screen for the started store activity, so the return is
        // played by calling onResume directly.
        dialog.onResume()
        idle { rateDialog(fragment) == null }
        assertTrue(prefs.getBoolean("pref_rated", false))

        // rated: the next result screen shows no prompt
        val (_, again) = openResult()
        assertNull(rateDialog(again))
    }

    @Test
    fun closeDismissesThePromptWhichWaitsADay() {
        val (_, fragment) = openResult()
        idle { rateDialog(fragment)?.view != null }
        rateDialog(fragment)!!.requireView().findViewById<View>(R.id.buttonClose).performClick()
        idle { rateDialog(fragment) == null }
        // Opened again right away, so less than a day has passed since pref_last_show_rate was
        // stamped.
        val (_, again) = openResult()
        assertNull(rateDialog(again))
    }
}
