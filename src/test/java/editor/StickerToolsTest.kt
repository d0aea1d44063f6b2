/*
 * Tests an image sticker's tools and the canvas's touch handling inside a Robolectric
 * EditorActivity with native graphics. Every test first calls imageSticker, which sets the shared
 * editor field that the helpers read. openFeature returns to the feature list and taps a row, list
 * waits for the opened screen's RecyclerView, and drag and tap produce touch events the way a user
 * would. The results are checked in two places: the sticker's state, and the pixels it draws into
 * an offscreen bitmap through pixels.
 */
package editor

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.os.SystemClock
import android.widget.SeekBar
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import ui.items.ColorItem
import org.robolectric.shadows.ShadowLooper
import android.widget.ImageView
import app.brush2.StickerType
import app.feature.items.ImageFeatureItem
import app.sticker.BitmapSticker
import app.sticker.alpha
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.shapecutout.ShapeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** An image sticker's tools (ShapeFeature: opacity, position, border, cut-out) from the editor's feature list; the canvas's taps, delete icon and long press. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerToolsTest {

    /**
     * Set by imageSticker, so each test must call that first; tap, openFeature and list all read
     * it.
     */
    private lateinit var editor: EditorActivity

    /** Adds a blue 200x100 image sticker the way the app's add paths do (EditorViewModel.addProvider) and waits for its tools. */
    private fun imageSticker(): BitmapSticker {
        editor = openEditor()
        val file = image(200, 100, Color.BLUE, "sticker.png")
        editor.viewModel.addProvider(ImageFeatureItem(true, file.path, true, BitmapFactory.decodeFile(file.path), StickerType.IMAGE))
        val stickers = editor.findViewById<ZoomStickerView>(R.id.stickerView)
        // Waits until the sticker is both on the canvas and the selected one, because the later
        // row clicks act on the selected sticker.
        idle { stickers.stickers.size == 1 && editor.viewModel.selectedSticker.value is BitmapSticker }
        return stickers.stickers[0] as BitmapSticker
    }

    @Test
    fun cutoutMakesOutsideTransparentAndReplacesImage() {
        val sticker = imageSticker()
        clickRow(editor, 3) // OPACITY, POSITION, BORDER, CUTOUT
        // The cut-out row starts ShapeCutoutActivity for a result; the recorded intent is used to
        // build that activity and, later, to deliver its result.
        val started = shadowOf(editor).nextStartedActivityForResult
        val cutout = Robolectric.buildActivity(ShapeCutoutActivity::class.java, started.intent).setup().get()
        // Done is clicked only once both the shape and the background image are set on the cut-out
        // screen.
        idle { cutout.findViewById<ShapeView>(R.id.shapeView).shape != null && cutout.findViewById<ImageView>(R.id.imageBackground).drawable != null }
        cutout.findViewById<View>(R.id.menuDone).performClick()
        idle { shadowOf(cutout).resultCode == Activity.RESULT_OK }
        // Robolectric does not pass results between activities, so the cut-out's result intent is
        // handed to the editor here.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cutout).resultIntent)
        val path = sticker.state.path
        // A new path means the editor has swapped in the cut-out image; waiting for it keeps the
        // pixel checks after the swap.
        idle { sticker.state.path != path }
        // ushr 24 leaves only the alpha byte. The corner, outside the shape, must be fully
        // transparent, and the centre must stay exactly blue.
        assertEquals(0, sticker.bitmap.getPixel(0, 0) ushr 24)
        assertEquals(Color.BLUE, sticker.bitmap.getPixel(sticker.bitmap.width / 2, sticker.bitmap.height / 2))
    }

    @Test
    fun opacityAndBorder() {
        val sticker = imageSticker()
        openFeature(0) // OPACITY
        drag(editor.findViewById(R.id.skOpacity), 0.5f)
        // Checked against a band rather than an exact value, so the bar's padding and rounding do
        // not matter.
        assertTrue(sticker.alpha in 100..160)
        // Every pixel the sticker draws must have alpha below 200, which shows that the opacity
        // reaches the drawing and not only the field.
        assertTrue(pixels(sticker).filter { it != 0 }.all { Color.alpha(it) < 200 })

        openFeature(2) // BORDER
        val borders = list()
        // Takes the first row whose colour is non-zero; color gives 0 for rows that are not
        // ColorItems, so those rows are skipped.
        val pick = (0 until borders.adapter!!.itemCount).first { color(borders, it) != 0 }
        // Counted before the click, so the border's added pixels show up as a larger count
        // afterwards.
        val before = pixels(sticker).count { it != 0 }
        clickRow(editor, pick, borders)
        idle { sticker.state.borderColor == color(borders, pick) && pixels(sticker).count { it != 0 } > before }
        // 10 is the border width the editor applies together with the colour.
        assertEquals(10f, sticker.state.borderWidth)
    }

    @Test
    fun positionRotates() {
        val sticker = imageSticker()
        openFeature(1) // POSITION
        val bar = editor.findViewById<SeekBar>(R.id.skRotate)
        drag(bar, 0.75f)
        // The rotation follows progress minus 180, within 1 degree; for example, progress 270
        // gives 90 degrees.
        assertEquals(bar.progress - 180f, sticker.getRotation(), 1f)
        assertTrue(bar.progress > 200)
    }

    @Test
    fun emptyTapBringsBackMainFeaturesAndLongPressOnTextOpensTextScreen() {
        imageSticker()
        tap(5f, 5f) // an empty spot: the main features again, whose row 1 adds a text
        clickRow(editor, 1) // AddElementFeature.ADD_TEXT
        val stickers = editor.findViewById<ZoomStickerView>(R.id.stickerView).stickers
        idle { stickers.size == 2 && editor.viewModel.selectedSticker.value is TextSticker }
        // The text sticker's bounds in canvas coordinates; tap adds the canvas offset itself.
        val text = stickers[1].bounds()
        // The finger is held for 1000 ms so that the gesture is handled as a long press, not a
        // tap.
        tap(text.centerX(), text.centerY(), 1000)
        assertEquals(EditTextActivity::class.java.name, shadowOf(editor).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun deleteConfirmedLeavesCanvasAndLayersListedAnew() {
        val first = imageSticker()
        val file = image(100, 100, Color.GREEN, "second.png")
        editor.viewModel.addProvider(ImageFeatureItem(true, file.path, true, BitmapFactory.decodeFile(file.path), StickerType.IMAGE))
        val stickers = editor.findViewById<ZoomStickerView>(R.id.stickerView).stickers
        // The identity check makes sure the second sticker is the selected one, so the delete icon
        // tapped below belongs to it.
        idle { stickers.size == 2 && editor.viewModel.selectedSticker.value === stickers[1] }
        layersTab(editor, 2)
        // Tab 0 is selected again before the canvas is touched.
        editor.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        val frame = stickers[1].bounds()
        tap(frame.left, frame.top) // the selected sticker's delete icon
        // A lambda, so each call searches the editor's fragments again; the confirm dialog appears
        // only after the tap is handled.
        val confirm = { editor.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.buttonConfirm) } }
        idle { confirm() != null }
        confirm()!!.performClick()
        // Only the first sticker is left, and it is the same object as before.
        assertEquals(listOf(first), stickers)
        layersTab(editor, 1) // the list's second opening
    }

    /** A user's tap at [x], [y] of the sticker canvas, the finger held [holdMs], as the canvas area (zoomableLayout) hands it on. */
    private fun tap(x: Float, y: Float, holdMs: Long = 0) {
        val canvas = editor.findViewById<View>(R.id.stickerView)
        // Events go to the canvas's parent. The canvas's left and top are added to the
        // coordinates, so callers pass x and y in canvas coordinates.
        val area = canvas.parent as View
        val down = SystemClock.uptimeMillis()
        area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x + canvas.left, y + canvas.top, 0))
        // Moving the main looper forward by holdMs between down and up lets timed callbacks, such
        // as long-press detection, run.
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS)
        area.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMs, MotionEvent.ACTION_UP, x + canvas.left, y + canvas.top, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Back to the feature list, then taps its ShapeFeature row [row] and waits for the screen. */
    private fun openFeature(row: Int) {
        // Pops back only when another screen is on top, so each call clicks a row of the feature
        // list itself.
        if (editor.navController.currentDestination?.id != R.id.featureFragment) editor.navController.popBackStack(R.id.featureFragment, false)
        ShadowLooper.idleMainLooper()
        clickRow(editor, row)
        // Leaving the feature list shows that the row opened its screen.
        idle { editor.navController.currentDestination?.id != R.id.featureFragment }
        ShadowLooper.idleMainLooper()
    }

    /** The open feature screen's list, once filled. */
    private fun list(): RecyclerView {
        val host = editor.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!
        lateinit var list: RecyclerView
        // Looks up the RecyclerView on the nav host's current screen and keeps it through also. A
        // missing list or adapter counts as 0 rows, so the wait lasts until at least 2 rows exist.
        idle { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it }?.adapter?.itemCount ?: 0 >= 2 }
        return list
    }

    /**
     * Returns 0 both for rows that are not colours and for positions past the end, so callers that
     * look for a non-zero value skip both.
     */
    private fun color(list: RecyclerView, position: Int): Int =
        ((list.adapter as ItemAdapter<*>).getItemOrNull(position) as? ColorItem)?.colorData?.value ?: 0

    /** A user's drag of [bar] to [fraction] of its length. */
    private fun drag(bar: SeekBar, fraction: Float) {
        // Measured and laid out at 1000x60 first, because a bar that has not been laid out has no
        // width to map a touch onto.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 60)
        // The target x, measured between the paddings; for example, with paddings of 20 and
        // fraction 0.5, x = 20 + 960 * 0.5 = 500.
        val x = bar.paddingLeft + (1000 - bar.paddingLeft - bar.paddingRight) * fraction
        // Down at the far right end at x 1000, then move and up at the target, so the move is what
        // sets the progress.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 1000f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 30f, 0))
        }
        ShadowLooper.idleMainLooper()
    }

    /** The sticker drawn as the canvas draws it, in a 600x400 picture. */
    private fun pixels(sticker: BitmapSticker): IntArray {
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        // Drawn without any shift, so only what the sticker draws inside 600x400 from its origin
        // is counted.
        sticker.draw(Canvas(bitmap))
        return IntArray(600 * 400).also { bitmap.getPixels(it, 0, 600, 0, 0, 600, 400) }
    }
}
