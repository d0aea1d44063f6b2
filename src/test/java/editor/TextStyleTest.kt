/*
 * Exercises the text-sticker styling screens of the editor under Robolectric with native graphics.
 * Each test adds one text sticker, opens a TextFeature screen by its row index and works its
 * controls the way a user would. It then checks both the sticker's state and a bitmap of the
 * sticker drawn by pixels. The private helpers form the shared path: textSticker, then
 * openFeature, then list or findViewById, then clickRow or drag, then pixels. Most steps idle the
 * main looper before asserting, because clicks and navigation post their work rather than running
 * it at once.
 */
package editor

import android.app.Activity
import testing.withStubServer
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.brush2.Background
import app.brush2.TextAlignment
import app.brush2.TextEffect
import app.brush2.TextStyle
import app.editor.dialog.ExpandItemsDialog
import app.editor.Tier
import app.feature.EffectFeature
import app.model.ColorData
import app.model.ColorPalette
import catalog.ColorPaletteRepository
import catalog.SavePaletteAddTask
import prefs.Prefs
import app.fonts.ui.font
import app.sticker3.TextSticker
import app.sticker3.text
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.manual.PositionManualFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.stickerViewSize
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import scanflow.idle
import stubs.media.MediaStoreProvider
import stubserver.StubServer
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorItem
import ui.items.ColorWordItem
import ui.selection.SelectionPreDrawListener
import ui.items.ExpandFontRemoteItem
import ui.items.GradientColorItem

/** Styling a text sticker through the editor's TextFeature list: each entry's screen changes the sticker's state and drawing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextStyleTest {

    @Test
    fun colorOpacityBorder() {
        val (activity, sticker) = textSticker()
        openFeature(activity, 1) // COLOR
        val colors = list(activity)
        // Row 0 is skipped. color gives 0 for any row that is not a ColorItem, and 0 has alpha 0,
        // so only opaque ColorItem rows other than black can match; first throws if none does.
        val pick = (1 until colors.adapter!!.itemCount).first { color(colors, it) != Color.BLACK && Color.alpha(color(colors, it)) == 255 }
        clickRow(activity, pick, colors)
        assertEquals(Background.SolidColor(color(colors, pick)), sticker.state.stateColor)
        // At least one drawn pixel must carry exactly the picked colour, not only blended edge
        // shades.
        assertTrue(pixels(sticker).any { it == color(colors, pick) })

        openFeature(activity, 7) // OPACITY
        val bar = activity.findViewById<SeekBar>(R.id.skOpacity)
        drag(bar, 0.5f)
        assertEquals(bar.progress, sticker.state.opacity)
        // Only a range is checked here, since the exact progress depends on the bar's maximum and
        // padding.
        assertTrue(sticker.state.opacity in 100..160)
        // Every pixel with any ink is below alpha 200, so the opacity applies to the whole
        // drawing, edges included.
        assertTrue(pixels(sticker).filter { it != 0 }.all { Color.alpha(it) < 200 })

        openFeature(activity, 5) // BORDER
        val borders = list(activity)
        // Unlike the colour list, row 0 may be picked here; it only needs a non-zero colour value.
        val border = (0 until borders.adapter!!.itemCount).first { color(borders, it) != 0 }
        val before = pixels(sticker).count { it != 0 }
        clickRow(activity, border, borders)
        assertEquals(color(borders, border), sticker.state.borderColor)
        // Picking a border colour also sets a fixed border size of 20 on the text.
        assertEquals(20f, sticker.state.borderSize)
        // The border adds ink around the glyphs, so the count of non-transparent pixels must grow.
        assertTrue(pixels(sticker).count { it != 0 } > before)
    }

    @Test
    fun newTextKeepsBox() {
        val (activity, sticker) = textSticker()
        // The width and height of the freshly added text, taken before any styling re-layout.
        val box = sticker.width to sticker.height
        openFeature(activity, 1) // COLOR: a re-layout keeps the new text's box
        val colors = list(activity)
        val pick = (1 until colors.adapter!!.itemCount).first { color(colors, it) != Color.BLACK && Color.alpha(color(colors, it)) == 255 }
        clickRow(activity, pick, colors)
        assertEquals(Background.SolidColor(color(colors, pick)), sticker.state.stateColor)
        assertEquals(box, sticker.width to sticker.height)
    }

    @Test
    fun resize() {
        val (activity, sticker) = textSticker()
        val before = pixels(sticker).count { it != 0 }
        openFeature(activity, 4) // RESIZE
        val size = activity.findViewById<SeekBar>(R.id.skSize)
        drag(size, 0.03f) // the bar spans 8..400
        // For example, progress 3 gives 8 + 392 × 3 / 100 = 19.76, which is smaller than the
        // default size, so fewer pixels are drawn.
        assertEquals(8f + 392f * size.progress / 100, sticker.state.textSize, 0.01f)
        assertTrue(pixels(sticker).count { it != 0 } < before)
        val lines = activity.findViewById<SeekBar>(R.id.skLineSpacing)
        drag(lines, 0.1f) // the bar spans -200..200
        // For example, progress 10 gives -200 + 4 × 10 = -160, so a drag near the left end always
        // yields negative spacing.
        assertEquals(-200f + 4f * lines.progress, sticker.state.lineSpacing, 0.01f)
        assertTrue(sticker.state.lineSpacing < 0f)
        val width = activity.findViewById<SeekBar>(R.id.skDashWidth)
        // The width is read before the width bar moves, so the comparison below sees the effect of
        // this one drag only.
        val narrow = sticker.bounds.width()
        drag(width, 0.9f)
        // resizeWidth and resizeHeight store the bar's raw progress without scaling.
        assertEquals(width.progress, sticker.state.resizeWidth)
        assertTrue(sticker.bounds.width() > narrow)
        val height = activity.findViewById<SeekBar>(R.id.skHeight)
        val low = sticker.bounds.height()
        drag(height, 0.9f)
        assertEquals(height.progress, sticker.state.resizeHeight)
        assertTrue(sticker.bounds.height() > low)
        val letters = activity.findViewById<SeekBar>(R.id.skLetterSpacing)
        val plain = pixels(sticker).count { it != 0 }
        drag(letters, 0.5f) // the bar spans -0.1..1 in fine steps and stays where it was let go
        // The two asserts pin the mapping: progress 50 is the middle of -0.1..1, that is -0.1 +
        // 1.1 / 2 = 0.45.
        assertEquals(50, letters.progress)
        assertEquals(0.45f, sticker.state.letterSpacing, 0.01f)
        // Only a change in ink is required; spacing may widen or narrow the drawn area.
        assertNotEquals(plain, pixels(sticker).count { it != 0 })
    }

    @Test
    fun format() {
        val (activity, sticker) = textSticker()
        openFeature(activity, 6) // FORMAT
        activity.findViewById<View>(R.id.itemBold).performClick()
        activity.findViewById<View>(R.id.itemAlignLeft).performClick()
        // Both clicks post their state updates, so the looper runs before the sticker is read.
        ShadowLooper.idleMainLooper()
        // Exactly one style is set, so bold does not stack on an existing style list.
        assertEquals(listOf(TextStyle.BoldStyle), sticker.state.styles)
        assertEquals(TextAlignment.ALIGN_LEFT, sticker.state.alignment)
        assertTrue(activity.findViewById<View>(R.id.itemBold).isActivated)
    }

    @Test
    fun shadow() {
        val (activity, sticker) = textSticker()
        val before = pixels(sticker).count { it != 0 }
        openFeature(activity, 2) // SHADOW
        val colors = list(activity)
        // The first row with a non-zero colour, row 0 included.
        val pick = (0 until colors.adapter!!.itemCount).first { color(colors, it) != 0 }
        clickRow(activity, pick, colors)
        val offsetX = activity.findViewById<SeekBar>(R.id.skOffsetX)
        // A drag to 0.9 lands past the middle, giving progress above 50 and a positive horizontal
        // offset.
        drag(offsetX, 0.9f)
        val effect = sticker.state.stateTextEffect as TextEffect.ShadowTextEffect
        assertEquals(color(colors, pick), effect.color)
        // For example, progress 90 gives (90 - 50) × 0.32 = 12.8 px; the bar's middle maps to no
        // offset.
        assertEquals((offsetX.progress - 50) * 0.32f, effect.dx)
        assertTrue(pixels(sticker).count { it != 0 } > before)
    }

    @Test
    fun curve() {
        val (activity, sticker) = textSticker()
        // The count of picture rows touched by the straight text, compared after bending.
        val rows = rows(pixels(sticker))
        openFeature(activity, 10) // CURVE
        val bar = activity.findViewById<SeekBar>(R.id.skCurve)
        drag(bar, 0.8f)
        // For example, progress 80 gives 80 × 7.2 - 360 = 216 degrees; the bar's middle is a flat
        // line.
        assertEquals(bar.progress * 720 / 100.0f - 360, sticker.state.curve)
        assertTrue(sticker.state.curve > 0f)
        // Bending the baseline changes how many picture rows the glyphs cover.
        assertNotEquals(rows, rows(pixels(sticker)))
    }

    @Test
    fun fontImportAndDownload() {
        // Registers the stub MediaStore provider under the "media" authority, so the insert and
        // openOutputStream calls below resolve against it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        withStubServer {
            val (activity, sticker) = textSticker()
            openFeature(activity, 0) // FONT: the bundled font (the text's default, fonts/fetridge.ttf) is listed
            // Only one row is required here, because the bundled asset rows can be present before
            // any remote page arrives.
            val rows = list(activity, 1).adapter as adapter2.ItemAdapter<*>
            assertTrue((0 until rows.itemCount).any { ((rows.getItem(it) as? ui.items.ExpandFontAssetItem)?.data as? app.model.AssetFontInfo)?.relativePath == "fonts/fetridge.ttf" })
            // The list pages in the server's fonts (fonts/json/font1.json); a free one downloads into Fonts and applies.
            val fonts = list(activity, 0)
            // The remote lookup returns the first row index whose remote font path matches, and
            // throws if that row is not yet listed.
            val adapter = fonts.adapter as adapter2.ItemAdapter<*>
            val remote = { id: String -> (0 until adapter.itemCount).first { (adapter.getItem(it) as? ExpandFontRemoteItem)?.font?.path == id } }
            // Each pass lays the list out again, so its end binds and further pages load until the
            // wanted remote row appears.
            idle { layOut(fonts); (0 until adapter.itemCount).any { (adapter.getItem(it) as? ExpandFontRemoteItem)?.font?.path == "numbers_a.ttf" } }
            clickRow(activity, remote("numbers_a.ttf"), fonts)
            // The download target lies under the app's external files directory, in Fonts, and
            // keeps the remote file name.
            val downloaded = File(activity.getExternalFilesDir(null), "Fonts/numbers_a.ttf")
            idle { sticker.state.fontPath == downloaded.path }
            // The whole file is checked by its byte length, the same figure the import below
            // expects.
            assertEquals(3316L, downloaded.length())

            // A pro font asks for premium (unpaid): the lock shows and the font stays.
            clickRow(activity, remote("numbers_b.ttf"), fonts)
            // The lock state is posted, so the looper runs before lockData is read.
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(Tier.PREMIUM), activity.viewModel.lockData.value!!.unLockType)
            // The sticker keeps the previously downloaded font; the locked choice is not applied.
            assertEquals(downloaded.path, sticker.state.fontPath)

            // The toolbar's add-font icon opens the file picker (rc 111); it returns a font file from Download.
            activity.findViewById<View>(R.id.menuAddFont).performClick()
            // The picker is started for a result, so the Robolectric shadow records it as the next
            // started activity.
            ShadowLooper.idleMainLooper()
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            // The inserted row's display name is what names the imported copy further on.
            val picked = activity.contentResolver.insert(MediaStore.Files.getContentUri("external"),
                ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "Mine.ttf") })!!
            // Fills the picked document with a font file from the stub server's data tree.
            activity.contentResolver.openOutputStream(picked)!!.use { File("stubs/server/data/api/fonts/files/numbers_c.ttf").inputStream().copyTo(it) }
            // Hands the picker's result back to the activity as the system would, with the picked
            // URI as the intent data.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
            // Imported fonts are copied into internal storage under FontsImported, keeping the
            // display name.
            val imported = File(activity.filesDir, "FontsImported/Mine.ttf")
            idle { sticker.state.fontPath == imported.path }
            assertEquals(3316L, imported.length())
        }
    }

    @Test
    fun fontsExpandWithNothingSelected() {
        val (activity, _) = textSticker()
        openFeature(activity, 0) // FONT: the list's rows arrive with no row marked
        val fonts = list(activity, 1)
        // No preselection: the adapter reports an empty list of selected positions.
        assertTrue((fonts.adapter as adapter2.ItemAdapter<*>).getSelectedPositions().isEmpty())
        // The open feature screen is the primary navigation fragment inside the editor's nav host.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!.childFragmentManager.primaryNavigationFragment!!
        (screen.requireView() as android.view.ViewGroup).getChildAt(0).performClick() // the expand card: the fonts dialog opens, nothing preselected
        ShadowLooper.idleMainLooper()
        // single throws unless the dialog is the only child fragment of the screen.
        val dialog = screen.childFragmentManager.fragments.single() as ExpandItemsDialog<*>
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun reloadDuringPage() {
        // The stub server's base URL goes into the server.root system property, which the finally
        // block clears.
        val server = StubServer.start(File("stubs/server/data"), 0)
        System.setProperty("server.root", server.baseUrl())
        val main = android.os.Looper.getMainLooper()
        // Parked main-thread deliveries. They are replayed by hand so the page's result can reach
        // the list before the reload's.
        val held = java.util.Collections.synchronizedList(ArrayList<Runnable>()) // ui deliveries, run below in our order
        // Holds back the paging request's work until it is released after the reload's rows have
        // been read.
        val go = java.util.concurrent.CountDownLatch(1)
        var paged = false
        var stash = false
        // A page request waits on io until the reload (rc 112) has read its rows; the page then reaches the list first.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setScheduleHandler { r ->
            when {
                // Work scheduled from a background thread while stash is on gets wrapped. If that
                // wrapper later runs on the main looper, the delivery is parked in held instead of
                // running; anywhere else it runs at once.
                android.os.Looper.myLooper() != main -> if (stash) Runnable { if (android.os.Looper.myLooper() == main) held += r else r.run() } else r
                // Work scheduled from inside onLoadMore flags that a page was requested, and it
                // blocks on the latch before running.
                Thread.currentThread().stackTrace.any { it.methodName == "onLoadMore" } -> { paged = true; Runnable { go.await(); r.run() } }
                else -> r
            }
        }
        // The finally block always resets the Rx hook, releases the latch so a blocked thread
        // cannot hang, and stops the server.
        try {
            val (activity, _) = textSticker()
            openFeature(activity, 0) // FONT
            val fonts = list(activity, 1)
            val adapter = fonts.adapter as adapter2.ItemAdapter<*>
            // Lays out repeatedly until the list's end has bound and a page request has been
            // scheduled.
            idle { layOut(fonts); paged } // the list's end binds: a page request is made
            // From here on, background results headed for the main thread are parked rather than
            // delivered.
            stash = true
            val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!
            // Calls the screen's result handler directly with request code 112 and no data, which
            // starts the reload.
            host.childFragmentManager.primaryNavigationFragment!!.onActivityResult(112, Activity.RESULT_OK, null)
            idle { held.isNotEmpty() } // the reload's rows are read
            // The number of parked deliveries that belong to the reload; everything after this
            // index belongs to the page.
            val reload = held.size
            // Releases the blocked page request, so its response can be parked as well.
            go.countDown()
            // The next line replays the page's deliveries first and the reload's after them.
            idle { held.size > reload } // the page's response
            (held.drop(reload) + held.take(reload)).forEach { it.run() }
            // With the hook gone, any later work runs normally while the list settles.
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setScheduleHandler(null)
            // Even with the deliveries out of order, the list must still come to show the remote
            // font rows.
            idle { layOut(fonts); (0 until adapter.itemCount).any { (adapter.getItem(it) as? ExpandFontRemoteItem)?.font?.path == "numbers_a.ttf" } }
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setScheduleHandler(null)
            go.countDown()
            server.close()
            System.clearProperty("server.root")
        }
    }

    @Test
    fun neonAndGradient() {
        val (activity, sticker) = textSticker()
        val before = pixels(sticker).count { it != 0 }
        openFeature(activity, 3) // NEON
        val neons = list(activity)
        // The first row with a non-zero colour, row 0 included.
        val neon = (0 until neons.adapter!!.itemCount).first { color(neons, it) != 0 }
        clickRow(activity, neon, neons)
        val effect = sticker.state.stateTextEffect as TextEffect.NeonTextEffect
        assertEquals(color(neons, neon), effect.color)
        // The neon glow adds ink around the glyphs.
        assertTrue(pixels(sticker).count { it != 0 } > before)
        // Reopening rebuilds the screen from the sticker's state, so the previously picked row
        // must come back as the only selected one.
        openFeature(activity, 3) // opened again: the sticker's neon is the marked row
        assertEquals(listOf(neon), (list(activity).adapter as adapter2.ItemAdapter<*>).getSelectedPositions())

        openFeature(activity, 8) // GRADIENT
        val gradients = list(activity)
        // Row 1 is taken as the first gradient.
        clickRow(activity, 1, gradients)
        val gradient = ((gradients.adapter as adapter2.ItemAdapter<*>).getItem(1) as GradientColorItem).item
        assertEquals(gradient.colors, (sticker.state.stateColor as Background.GradientCodeBackground).colors)
        // A gradient fill gives more than 10 distinct opaque colours, where a solid fill would
        // give about one.
        assertTrue(pixels(sticker).filter { Color.alpha(it) == 255 }.toSet().size > 10) // shaded, not one colour
    }

    @Test
    fun textBackground() {
        val (activity, sticker) = textSticker()
        // clickRow without a list taps the feature list, here its BACKGROUND row.
        clickRow(activity, 11) // BACKGROUND: the effect list takes the feature list's place
        ShadowLooper.idleMainLooper()
        // The feature list now holds exactly one row per EffectFeature value.
        assertEquals(EffectFeature.values().size, featureList(activity).adapter!!.itemCount)
        openFeature(activity, 0) // EffectFeature.COLOR
        val colors = list(activity)
        // Unlike the text colour test, black may be picked here; the row only needs to be opaque.
        val pick = (1 until colors.adapter!!.itemCount).first { Color.alpha(color(colors, it)) == 255 }
        clickRow(activity, pick, colors)
        assertEquals(Background.SolidColor(color(colors, pick)), sticker.state.stateBackground.background)
        val filled = pixels(sticker).count { it == color(colors, pick) }
        // The box is filled with the exact colour, so more than 1000 pixels must match it.
        assertTrue(filled > 1000)

        openFeature(activity, 6) // EffectFeature.PADDING
        val horizontal = activity.findViewById<SeekBar>(R.id.skHorizontal)
        drag(horizontal, 0.8f)
        // The horizontal padding stores the bar's progress as a float.
        assertEquals(horizontal.progress.toFloat(), sticker.state.stateBackground.horizontalPadding)
        // Padding widens the box on both sides. For example, a padding of 80 adds 160 to the base
        // width.
        assertEquals(sticker.baseBounds.width() + 2 * sticker.state.stateBackground.horizontalPadding, sticker.bounds.width())
        val fill = pixels(sticker)
        // Counts the picture columns that hold any pixel of the fill colour; this must equal the
        // box's width in whole pixels, so the fill covers the padding too.
        assertEquals(sticker.bounds.width().toInt(), (0 until 600).count { x -> (0 until 400).any { fill[it * 600 + x] == color(colors, pick) } })

        openFeature(activity, 7) // EffectFeature.ROUND_CORNER
        val corner = activity.findViewById<SeekBar>(R.id.skRoundCorner)
        drag(corner, 0.9f)
        // The corner percent also stores the raw progress.
        assertEquals(corner.progress.toFloat(), sticker.state.stateBackground.roundCornerPercent)
        // Rounding removes fill from the corners, so fewer pixels match the fill colour than
        // before.
        assertTrue(pixels(sticker).count { it == color(colors, pick) } < fill.count { it == color(colors, pick) })
    }

    @Test
    fun textBackgroundEffects() {
        val (activity, sticker) = textSticker()
        val plain = pixels(sticker).count { it != 0 }
        clickRow(activity, 11) // BACKGROUND, then its EffectFeature rows (ChoiceOn: the box behind the text)
        ShadowLooper.idleMainLooper()
        openFeature(activity, 1) // GRADIENT
        val gradients = list(activity)
        clickRow(activity, 1, gradients)
        val gradient = ((gradients.adapter as adapter2.ItemAdapter<*>).getItem(1) as GradientColorItem).item
        assertEquals(gradient.colors, (sticker.state.stateBackground.background as Background.GradientCodeBackground).colors)
        val box = pixels(sticker).count { it != 0 }
        // The gradient box behind the text adds well over 1000 inked pixels.
        assertTrue(box > plain + 1000)

        openFeature(activity, 2) // OPACITY: the box's, not the text's
        val bar = activity.findViewById<SeekBar>(R.id.skOpacity)
        drag(bar, 0.5f)
        assertEquals(bar.progress, sticker.state.stateBackground.opacity)
        // The box's opacity leaves the text's own opacity at 255.
        assertEquals(255, sticker.state.opacity)
        // More than 1000 pixels are partly transparent, which shows the box itself is faded.
        assertTrue(pixels(sticker).count { Color.alpha(it) in 1..200 } > 1000)

        // SHADOW and NEON both write the single stateBackground.effect, so the neon pass replaces
        // the shadow.
        for ((row, kind) in listOf(3 to TextEffect.ShadowTextEffect::class, 4 to TextEffect.NeonTextEffect::class)) { // SHADOW, NEON
            openFeature(activity, row)
            val colors = list(activity)
            val pick = (0 until colors.adapter!!.itemCount).first { color(colors, it) != 0 }
            clickRow(activity, pick, colors)
            val effect = sticker.state.stateBackground.effect
            assertEquals(kind, effect::class)
            assertEquals(color(colors, pick), if (effect is TextEffect.ShadowTextEffect) effect.color else (effect as TextEffect.NeonTextEffect).color)
            // The index is turned back into sticker coordinates by undoing the 150px shift: x = i
            // % 600 - 150, y = i / 600 - 150.
            val b = sticker.bounds // the box's shadow / glow is drawn around it
            // Only inked pixels more than 2px outside the box's bounds count as halo.
            val halo = pixels(sticker).withIndex().count { (i, c) -> c != 0 && !RectF(b.left - 2, b.top - 2, b.right + 2, b.bottom + 2).contains(i % 600 - 150f, i / 600 - 150f) }
            assertTrue(halo > 100)
        }
        // The background effects never touch the text's own effect.
        assertTrue(sticker.state.stateTextEffect is TextEffect.NoTextEffect)

        openFeature(activity, 5) // BORDER: the box's outline
        val borders = list(activity)
        val border = (0 until borders.adapter!!.itemCount).first { color(borders, it) != 0 }
        val unframed = pixels(sticker)
        clickRow(activity, border, borders)
        assertEquals(color(borders, border), sticker.state.stateBackground.borderColor)
        // The box's border is fixed at 35, unlike the text border's 20.
        assertEquals(35f, sticker.state.stateBackground.borderSize)
        // Any pixel change counts; the check does not depend on where the outline lands.
        assertTrue(!pixels(sticker).contentEquals(unframed))
    }

    @Test
    fun palette() {
        val (activity, sticker) = textSticker()
        // Saves four single-grey palettes straight through the task, before the screen loads.
        repeat(4) { SavePaletteAddTask(ColorPalette(listOf(ColorData(Color.GRAY)), true)).run() }
        openFeature(activity, 9) // PALETTE: the add button, the 4 saved palettes; the ready-made ones below
        val own = activity.findViewById<RecyclerView>(R.id.recyclerViewOther)
        // Five rows: the add button plus the four saved palettes.
        idle { own.adapter!!.itemCount == 5 }
        clickRow(activity, 0, own) // add -> the create screen: one colour is refused, two are saved
        idle { activity.navController.currentDestination?.id == R.id.createColorPaletteFragment }
        ShadowLooper.idleMainLooper()
        val colors = list(activity)
        clickRow(activity, 1, colors)
        val picked = color(colors, 1)
        val create = activity.findViewById<View>(R.id.customPaletteView).parent as android.view.ViewGroup
        create.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // One colour is refused with the message formatted with 2, and the repository still holds
        // four palettes.
        assertEquals(activity.getString(R.string.error_create_custom_color_palette, 2), activity.viewModel.snackBars.value?.message)
        assertEquals(4, ColorPaletteRepository.paletteBuffer.size)
        // Taps row 1 of the custom colours list before the second colour is picked.
        clickRow(activity, 1, activity.findViewById(R.id.recyclerViewCustomColors))
        clickRow(activity, 2, colors)
        val picked2 = color(colors, 2)
        create.getChildAt(0).performClick()
        idle { ColorPaletteRepository.paletteBuffer.size == 5 }
        // The saved preference string holds the first colour's Int value as decimal text.
        assertTrue(Prefs.getString("prefSaveColorPalette", "")!!.contains(picked.toString()))

        openFeature(activity, 9) // the new palette is listed; a tap puts it on the text
        // Six rows after the save: the add button and five palettes, the new one last.
        idle { activity.findViewById<RecyclerView>(R.id.recyclerViewOther)?.adapter?.itemCount == 6 }
        val palettes = activity.findViewById<RecyclerView>(R.id.recyclerViewOther)
        clickRow(activity, 5, palettes)
        // The palette applies its colours in the order they were picked.
        assertEquals(Background.PaletteBackground(listOf(ColorData(picked), ColorData(picked2))), sticker.state.stateColor)
        clickRow(activity, 0, palettes) // 5 palettes: an unpaid user's add is locked
        ShadowLooper.idleMainLooper()
        // With five palettes an unpaid user may unlock adding either by ads or by premium, and the
        // screen stays on the palette list.
        assertEquals(listOf(Tier.ADS, Tier.PREMIUM), activity.viewModel.lockData.value!!.unLockType)
        assertEquals(R.id.textColorPaletteFragment, activity.navController.currentDestination?.id)
        val own2 = activity.findViewById<RecyclerView>(R.id.recyclerViewOther)
        // Scrolling and laying out ensure row 5 has a bound view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        own2.scrollToPosition(5)
        layOut(own2)
        own2.findViewHolderForAdapterPosition(5)!!.itemView.performLongClick() // delete it, confirmed: the text's palette goes too
        // The next line confirms the delete dialog, which is the screen's only child fragment.
        ShadowLooper.idleMainLooper()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!.childFragmentManager.primaryNavigationFragment!!
        (screen.childFragmentManager.fragments.single() as androidx.fragment.app.DialogFragment).dialog!!.findViewById<View>(R.id.buttonConfirm).performClick()
        idle { ColorPaletteRepository.paletteBuffer.size == 4 }
        // Deleting the palette the text uses resets the text's colour to a transparent solid.
        assertEquals(Background.SolidColor(Color.TRANSPARENT), sticker.state.stateColor)
        // The list is back to five rows: add plus four palettes.
        assertEquals(5, own2.adapter!!.itemCount)
    }

    @Test
    fun position() {
        val (activity, sticker) = textSticker()
        openFeature(activity, 12) // POSITION: the relative tab, then the manual one
        val feature = activity.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!.childFragmentManager.primaryNavigationFragment!!
        // The relative and manual pages are swapped inside positionHost, so the current page is
        // that host's primary navigation fragment.
        val pages = feature.childFragmentManager.findFragmentById(R.id.positionHost)!!.childFragmentManager
        // Buttons are addressed by child index in the current page's root view, so the same index
        // means different buttons on each page.
        fun button(index: Int) = (pages.primaryNavigationFragment!!.requireView() as android.view.ViewGroup).getChildAt(index)
        button(3).performClick() // align left
        // Align left puts the sticker's left edge at 0, within half a pixel.
        assertEquals(0f, sticker.bounds().left, 0.5f)
        button(4).performClick() // centre horizontally
        // Centring puts the sticker's centre at half the sticker view's width.
        assertEquals(activity.stickerViewSize.width / 2f, sticker.bounds().centerX(), 0.5f)
        feature.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle { pages.primaryNavigationFragment is PositionManualFragment }
        // Advances the main looper 100 ms so the manual page finishes setting up before it is
        // clicked.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val left = sticker.bounds().left
        button(4).performClick() // one step right: the step bar's 10, plus 1
        // A single step moves by 11 px, the step bar's 10 plus 1.
        assertEquals(left + 11f, sticker.bounds().left, 0.5f)
    }

    @Test
    fun colorWord() {
        val (activity, sticker) = textSticker()
        openFeature(activity, 13) // COLOR_WORD: the preview's whole text is selected; a colour row colours it
        val colors = list(activity)
        // Shadows the class helper, because this screen's rows are ColorWordItems rather than
        // ColorItems.
        fun color(row: Int) = ((colors.adapter as adapter2.ItemAdapter<*>).getItemOrNull(row) as? ColorWordItem)?.colorData?.value ?: 0
        // Skips row 0, white, black and any colour that is not opaque, so the coloured span is
        // distinct.
        val row = (1 until colors.adapter!!.itemCount).first { color(it) != Color.WHITE && color(it) != Color.BLACK && Color.alpha(color(it)) == 255 }
        clickRow(activity, row, colors)
        ShadowLooper.idleMainLooper()
        val words = (sticker.state.stateColor as Background.WordBackground).spansInfo.single()
        // One span covers the whole text, from 0 to its length, in the picked colour.
        assertEquals(listOf(color(row), 0, sticker.text.length), listOf(words.color, words.start, words.end))
        assertTrue(pixels(sticker).any { it == color(row) })
        // The preview's selection registers a SelectionPreDrawListener on the window's tree
        // observer.
        assertTrue(preDrawListeners(activity).any { it is SelectionPreDrawListener })
        openFeature(activity, 1) // leaving the screen takes the preview's selection off the window
        assertTrue(preDrawListeners(activity).none { it is SelectionPreDrawListener })
    }

    /** The pre-draw listeners on [activity]'s window, from ViewTreeObserver's hidden list. */
    private fun preDrawListeners(activity: EditorActivity): List<*> {
        // The listeners live in a private field that may be null when none were ever added; null
        // reads as an empty list.
        val listeners = ViewTreeObserver::class.java.getDeclaredField("mOnPreDrawListeners").apply { isAccessible = true }
            .get(activity.window.decorView.viewTreeObserver) ?: return emptyList<Any>()
        // The holder keeps its entries in its own private mData field, which is read as a plain
        // List.
        return listeners.javaClass.getDeclaredField("mData").apply { isAccessible = true }.get(listeners) as List<*>
    }

    /** Opens the editor, adds a text sticker through the feature list (row 1, ADD_TEXT) and returns it, selected. */
    private fun textSticker(): Pair<EditorActivity, TextSticker> {
        // openEditor and clickRow are defined outside this class.
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 1)
        // Waits until exactly one sticker exists and the selected sticker is a text sticker, so
        // index 0 below is that text.
        idle { stickers.stickers.size == 1 && activity.viewModel.selectedSticker.value is TextSticker }
        ShadowLooper.idleMainLooper()
        return activity to stickers.stickers[0] as TextSticker
    }

    /** Back to the feature list (the feature screens sit on it in the editor's nav host), then taps the TextFeature row [row]. */
    private fun openFeature(activity: EditorActivity, row: Int) {
        // Pops back to the feature list without removing it, so row numbers always address the
        // TextFeature rows.
        if (activity.navController.currentDestination?.id != R.id.featureFragment) activity.navController.popBackStack(R.id.featureFragment, false)
        ShadowLooper.idleMainLooper()
        clickRow(activity, row)
        // Row taps navigate asynchronously, so the wait ends only once a feature screen has
        // replaced the list.
        idle { activity.navController.currentDestination?.id != R.id.featureFragment }
        ShadowLooper.idleMainLooper()
    }

    /** The open feature screen's list, once filled. */
    private fun list(activity: EditorActivity, atLeast: Int = 2): RecyclerView {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!
        lateinit var list: RecyclerView
        // The found view is captured as a side effect of the check. A missing view or adapter
        // counts as 0 rows, so the wait lasts until at least atLeast rows exist.
        idle { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it }?.adapter?.itemCount ?: 0 >= atLeast }
        return list
    }

    /**
     * Rows that are not ColorItems, or positions with no item, read as 0.
     */
    private fun color(list: RecyclerView, position: Int): Int =
        ((list.adapter as adapter2.ItemAdapter<*>).getItemOrNull(position) as? ColorItem)?.colorData?.value ?: 0

    /** Lays [list] out as the screen would (its rows bind, and the font list pages in more as its end shows). */
    private fun layOut(list: RecyclerView) {
        // A fixed 1080x300 pass makes rows bind the way they would on screen; the idle runs any
        // paging this triggers.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        ShadowLooper.idleMainLooper()
    }

    /** A user's drag of [bar] to [fraction] of its length. */
    private fun drag(bar: SeekBar, fraction: Float) {
        // The bar needs a real size for a touch's x to map onto progress, so it is measured and
        // laid out at 1000x60.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 60)
        // Maps fraction onto the track inside the padding. For example, with no padding 0.9 lands
        // at x = 900.
        val x = bar.paddingLeft + (1000 - bar.paddingLeft - bar.paddingRight) * fraction
        // The touch starts at the far end, so the move always crosses the track and changes
        // progress: 0.9 starts at 0, while 0.5 starts at 1000.
        val start = if (fraction > 0.5f) 0f else 1000f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to start, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            // Each event is at y = 30, the bar's vertical middle.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 30f, 0))
        }
        // Runs listeners posted by the drag before the caller reads state.
        ShadowLooper.idleMainLooper()
    }

    /** The sticker drawn as the canvas draws it (in its own coordinates, moved 150px in), in a 600x400 picture. */
    private fun pixels(sticker: TextSticker): IntArray {
        // The shift of 150 keeps a shadow, glow or outline that lies above or left of the
        // sticker's origin inside the picture.
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(bitmap).apply { translate(150f, 150f) })
        // Pixels come out row-major, so index y × 600 + x gives the pixel at (x, y).
        return IntArray(600 * 400).also { bitmap.getPixels(it, 0, 600, 0, 0, 600, 400) }
    }

    /** How many rows of the picture the drawing touches. */
    private fun rows(pixels: IntArray): Int = (0 until 400).count { y -> (0 until 600).any { pixels[y * 600 + it] != 0 } }
}
