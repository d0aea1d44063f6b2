/*
 * Runs the waterfall scan end to end. The scan helper opens WaterfallFragment, picks a direction
 * and optionally video, and sets the fastest line speed. It then taps capture and feeds one frame
 * at a time to the recorder's analyzer until the recorder stops itself, and takes the result from
 * the activity-scoped PreviewViewModel. frameOf computes which frame should have filled a given
 * line, so the pixel checks compare each row or column with that frame's color. Saves go through
 * the preview's save button into the MediaStoreProvider registered in setUp, and the tests read
 * the rows back through the content resolver.
 */
package scanflow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import stubs.camera.FrameSource
import stubs.media.MediaStoreProvider
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The waterfall photo scan from its screen: the stand-in frames go to the screen's camera, the
 * capture builds its image line by line in the chosen direction, the preview shows it and saves
 * it into the media store under Documents/TimeWarpScanner/ with FileStorage's name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaterfallScanTest {

    @Before
    fun setUp() {
        // Registering the provider under the media authority makes MediaStore URIs resolve to it,
        // so saves and queries in these tests have a store to use.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    @After
    fun tearDown() = ShadowMediaCodec.clearCodecs()

    /** Scans with [direction] (tvHorizontal / tvVertical) at the fastest line speed. */
    private fun scan(direction: Int, source: FrameSource, video: Boolean = false): Pair<WaterfallFragment, Bitmap> {
        val host = openGraph(R.id.waterfallFragment)
        val fragment = current(host) as WaterfallFragment
        if (video) fragment.find<android.view.View>(R.id.buttonChangeVideo).performClick()
        fragment.find<android.view.View>(direction).performClick()
        // 5000 ms is the line speed that frameOf assumes: every line is crossed within 5 s of
        // frames.
        fragment.scanViewModel.lineSpeed = 5000f
        fragment.find<android.view.View>(R.id.buttonCapture).performClick()
        idle { fragment.recorder?.recording == true }
        // Frames are fed one per turn while recording is true, so no more frames are fed than the
        // recorder took to finish.
        while (fragment.recorder!!.recording) source.feed(fragment.recorder!!.analyzer, 1)
        idle { current(host) is PreviewFragment }
        // The provider is scoped to the activity, so it returns the same PreviewViewModel that the
        // preview screen uses.
        val preview = ViewModelProvider(fragment.requireActivity())[PreviewViewModel::class.java]
        return fragment to preview.navController.replayCache.last()!!.bitmap!!
    }

    /** Index of the frame whose line first passed [line] ([size] lines crossed in 5000 ms). */
    private fun frameOf(line: Int, size: Int, source: FrameSource): Int =
        generateSequence(0) { it + 1 }.first { minOf(size.toLong(), it * source.frameIntervalMs * size / 5000) > line }

    @Test
    fun horizontalPhotoScanIsBuiltColumnByColumnFromTheFrames() {
        val source = FrameSource(60, 40)
        val (_, image) = scan(R.id.tvHorizontal, source)
        assertEquals(60, image.width)
        assertEquals(40, image.height)
        // Every pixel in column x must carry the color of the frame that first crossed column x,
        // whatever its row.
        for (x in 0 until 60) for (y in 0 until 40) {
            assertEquals("pixel $x,$y", FrameSource.colorOf(frameOf(x, 60, source)), image.getPixel(x, y))
        }
        // Guards against a uniform image: the first and last columns must come from frames of
        // different colors.
        assertTrue(FrameSource.colorOf(frameOf(0, 60, source)) != FrameSource.colorOf(frameOf(59, 60, source)))
    }

    @Test
    fun verticalPhotoScanIsBuiltRowByRowAndSavedUnderTheScanFolder() {
        val source = FrameSource(30, 50)
        val (fragment, image) = scan(R.id.tvVertical, source)
        for (y in 0 until 50) for (x in 0 until 30) {
            assertEquals("pixel $x,$y", FrameSource.colorOf(frameOf(y, 50, source)), image.getPixel(x, y))
        }

        // the preview's save button: one media store row, named as FileStorage says
        val preview = fragment.parentFragmentManager.primaryNavigationFragment as PreviewFragment
        preview.find<android.view.View>(R.id.buttonSave).performClick()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val files = MediaStore.Files.getContentUri("external")
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)
        // The query is repeated while the looper idles, until the save has produced a row.
        idle { resolver.query(files, columns, null, null, null)!!.use { it.count } > 0 }
        resolver.query(files, columns, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertTrue(it.getString(1), Regex("scan_\\d+\\.jpg").matches(it.getString(1)))
            assertEquals("Documents/TimeWarpScanner/", it.getString(2))
            val uri = android.content.ContentUris.withAppendedId(files, it.getLong(0))
            // Decoding the stored bytes shows that the saved file is a readable image of the
            // scan's 30×50 size.
            val saved = resolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
            assertNotNull(saved)
            assertEquals(30, saved.width)
            assertEquals(50, saved.height)
        }
    }

    /** The saved rows of the media store's Files collection: (name, relative path, MIME type, uri). */
    private fun savedRows(): List<List<Any>> {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val files = MediaStore.Files.getContentUri("external")
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.MIME_TYPE)
        // All rows are read inside use, so the cursor is closed only after the list is built.
        return resolver.query(files, columns, null, null, null)!!.use {
            // generateSequence stops at the first null, which comes when moveToNext finds no more
            // rows.
            generateSequence { if (it.moveToNext()) listOf(it.getString(1), it.getString(2), it.getString(3),
                android.content.ContentUris.withAppendedId(files, it.getLong(0))) else null }.toList()
        }
    }

    @Test
    fun videoScanIsEncodedFrameByFrameAndSavedAsMp4() {
        // Robolectric's MediaCodec needs a codec: this one hands the YUV frames on as they come
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        val source = FrameSource(24, 40)
        val (fragment, image) = scan(R.id.tvVertical, source, video = true)
        // the chosen direction and 5 s line: row by row, in half the frames of the default 10 s
        for (y in 0 until 40) assertEquals("row $y", FrameSource.colorOf(frameOf(y, 40, source)), image.getPixel(5, y))
        // The recorder's count must end at the frame that crossed row 39: that frame's index plus
        // one, since indices start at 0.
        assertEquals(frameOf(39, 40, source) + 1, fragment.recorder!!.tevLastSeenFrameCount)
        val preview = ViewModelProvider(fragment.requireActivity())[PreviewViewModel::class.java]
        val capture = preview.navController.replayCache.last()!!
        assertEquals(scan.MediaType.ANIMATION, capture.typeScan)
        assertTrue(capture.tempFile.name.endsWith(".mp4"))
        assertTrue(capture.tempFile.length() > 0)

        (fragment.parentFragmentManager.primaryNavigationFragment as PreviewFragment)
            .find<android.view.View>(R.id.buttonSave).performClick()
        idle { savedRows().isNotEmpty() }
        // single fails unless exactly one row was saved.
        val row = savedRows().single()
        assertTrue(row[0] as String, Regex("scan_\\d+\\.mp4").matches(row[0] as String))
        assertEquals("Documents/TimeWarpScanner/", row[1])
        assertEquals("video/mp4", row[2])
        val bytes = RuntimeEnvironment.getApplication().contentResolver.openInputStream(row[3] as android.net.Uri)!!.use { it.readBytes() }
        // The stored file's byte count equals the temp file's, so the whole recording was copied.
        assertEquals(capture.tempFile.length(), bytes.size.toLong())
    }

    @Test
    fun videoScanStoppedByThePlayButtonIsSavedUpToThere() {
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        val host = openGraph(R.id.waterfallFragment)
        val fragment = current(host) as WaterfallFragment
        fragment.find<android.view.View>(R.id.buttonChangeVideo).performClick()
        fragment.find<android.view.View>(R.id.buttonCapture).performClick()
        idle { fragment.recorder?.recording == true }
        // Only five frames go in before the play button stops the recording early, and the preview
        // must still get a non-empty mp4.
        FrameSource(40, 24).feed(fragment.recorder!!.analyzer, 5)
        fragment.find<android.view.View>(R.id.buttonPlay).performClick()
        idle { current(host) is PreviewFragment }
        val capture = ViewModelProvider(fragment.requireActivity())[PreviewViewModel::class.java].navController.replayCache.last()!!
        assertTrue(capture.tempFile.name.endsWith(".mp4") && capture.tempFile.length() > 0)
    }

    @Test
    fun videoScanStoppedBeforeAnyFrameStaysOnTheScreen() {
        val host = openGraph(R.id.waterfallFragment)
        val fragment = current(host) as WaterfallFragment
        fragment.find<android.view.View>(R.id.buttonChangeVideo).performClick()
        fragment.find<android.view.View>(R.id.buttonCapture).performClick()
        idle { fragment.recorder?.recording == true }
        fragment.find<android.view.View>(R.id.buttonPlay).performClick() // the encoder never started
        // The recorder has left recording, and the host still shows this same fragment instance,
        // which is checked by identity.
        assertTrue(!fragment.recorder!!.recording && current(host) === fragment)
    }
}
