/*
 * Exercises the hand-draw screen through real input. Strokes are dispatched as touch events to the
 * drawing view, brushes are picked from the list and bars are dragged. Results are checked by
 * rendering views into bitmaps and sampling pixel alpha and colour. openHandDraw sets the editor
 * field that done and the sticker checks read, so it must run first in every test. done copies the
 * screen's result to the editor as the system would, after which the new sticker appears in the
 * editor's sticker view.
 */
package editor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.brush2.BrushStroke
import app.sticker2.AlnoZaSticker
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView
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
import app.sticker.alpha
import scanflow.idle
import kotlin.math.roundToInt
import timewarp.scan.video.timewarpscan.R

/** Hand-draw (AlnoZaActivity) as the editor's HAND_DRAW entry starts it: brushes drawn from touch events, done back to the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HandDrawTest {

    /**
     * Set by openHandDraw. Being lateinit, it throws if read before that.
     */
    private lateinit var editor: EditorActivity

    /** Taps HAND_DRAW in the editor and opens the screen it starts. */
    private fun openHandDraw(): AlnoZaActivity {
        editor = openEditor()
        clickRow(editor, 6) // AddElementFeature.HAND_DRAW
        // Uses peek rather than next, so the recorded request stays for done, which takes it to
        // pair the result with its request.
        val intent = shadowOf(editor).peekNextStartedActivityForResult().intent
        val draw = Robolectric.buildActivity(AlnoZaActivity::class.java, intent).setup().get()
        // Waits for a laid-out canvas and a selected brush, because strokes and the brush casts
        // need both.
        idle { view(draw).width > 0 && draw.viewModel.selectedBrush.value != null }
        return draw
    }

    private fun view(draw: AlnoZaActivity) = draw.findViewById<AlnoZaView>(R.id.alnoZaView)

    /** A finger stroke from (x0, y) to (x1, y). */
    private fun stroke(view: View, x0: Float, x1: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0))
        // Ten moves split the span evenly; for example, from 20 to 200, x steps by 18. Each
        // event's time is later than the last, so the view sees an ordered gesture.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y, 0))
    }

    /** Taps brush [position] of the brush list (0 LINE, 1 DASH, 2 NEON, 3 ERASE) and waits for its brush. */
    private fun pickBrush(draw: AlnoZaActivity, position: Int, type: Class<*>) {
        val list = draw.findViewById<RecyclerView>(R.id.recyclerVFeature)
        // The list is sized by hand so the tapped position has a bound holder; otherwise
        // findViewHolderForAdapterPosition returns null and !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // isInstance also accepts subclasses, so passing BrushStroke::class.java waits for any
        // brush at all.
        idle { type.isInstance(draw.viewModel.selectedBrush.value) }
    }

    /** A user's drag of [bar] (laid out 1000 px wide) from its start to [x]. */
    private fun drag(bar: SeekBar, x: Float) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 1000, 60)
        // The drag is down at the left edge, a move to x, then up at x, all at mid height of the
        // 60 px bar.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, 30f, 0))
        }
    }

    /** The longest run of transparent pixels along row [y] between the stroke's ends (x 30..270). */
    private fun longestGap(view: View, y: Int): Int {
        val b = pixels(view)
        var run = 0
        var best = 0
        // ushr 24 takes the alpha byte unsigned. A zero alpha extends the run and anything else
        // resets it; for example, alphas 0, 0, 255, 0 give runs 1, 2, 0, 1 and a best of 2.
        for (x in 30..270) { run = if (b.getPixel(x, y) ushr 24 == 0) run + 1 else 0; best = maxOf(best, run) }
        return best
    }

    private fun pixels(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    @Test
    fun lineThenUndoRedoThenDoneAddsDrawSticker() {
        val draw = openHandDraw()
        val canvas = view(draw)
        val color = (draw.viewModel.selectedBrush.value as BrushStroke.LineColor).brushColor
        // the toolbar's controls look apart, each with its word, and undo shows when there is something to undo
        val looks = listOf(R.id.menuUndoStep, R.id.menuRedoStep, R.id.menuDone).map { pixels(draw.findViewById(it)) }
        // Every pair of the three bitmaps must differ; sameAs compares size, config and pixels.
        assertTrue(looks.indices.all { i -> (0 until i).none { looks[it].sameAs(looks[i]) } })
        stroke(canvas, 20f, 200f, 60f)
        // Undo's look changes once there is a stroke to undo, which also shows the stroke was
        // recorded.
        idle { !pixels(draw.findViewById(R.id.menuUndoStep)).sameAs(looks[0]) }
        // Pixel (110, 60) lies on the stroke from x 20 to 200 at y 60.
        assertEquals(color, pixels(canvas).getPixel(110, 60))
        draw.findViewById<View>(R.id.menuUndoStep).performClick()
        // Alpha 0 shows that undo cleared the stroke.
        assertEquals(0, pixels(canvas).getPixel(110, 60) ushr 24)
        draw.findViewById<View>(R.id.menuRedoStep).performClick()
        assertNotEquals(0, pixels(canvas).getPixel(110, 60) ushr 24)
        done(draw)
        val stickers = editor.findViewById<ZoomStickerView>(R.id.stickerView)
        idle { stickers.stickers.size == 1 }
        assertTrue(stickers.stickers[0] is AlnoZaSticker)
    }

    /** Taps done on [draw] and hands its result to the editor, as the system returns it. */
    private fun done(draw: AlnoZaActivity) {
        draw.findViewById<View>(R.id.menuDone).performClick()
        // Waits for RESULT_OK so resultIntent is set before it is handed over.
        idle { shadowOf(draw).resultCode == Activity.RESULT_OK }
        // Consumes the request that openHandDraw only peeked at.
        val started = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(draw).resultIntent)
    }

    @Test
    fun drawStickerEditsAgain() {
        val first = openHandDraw()
        stroke(view(first), 20f, 200f, 60f)
        done(first)
        val stickers = editor.findViewById<ZoomStickerView>(R.id.stickerView)
        idle { editor.viewModel.selectedSticker.value is AlnoZaSticker }
        clickRow(editor, 1) // ElementEditFeature: OPACITY, EDIT
        // Editing a draw sticker starts the hand-draw screen again for a result.
        idle { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val again = Robolectric.buildActivity(AlnoZaActivity::class.java, shadowOf(editor).peekNextStartedActivityForResult().intent).setup().get()
        // The reopened screen must get the sticker's one stroke back before a second stroke is
        // added.
        idle { view(again).getListBrush().size == 1 }
        stroke(view(again), 20f, 200f, 120f)
        done(again)
        // Two strokes in the one sticker show the existing sticker was edited. single throws if a
        // second sticker was added instead.
        idle { (stickers.stickers.single() as AlnoZaSticker).state.brushData.size == 2 }
    }

    @Test
    fun dashLeavesGapsSetBySpacing() {
        val draw = openHandDraw()
        pickBrush(draw, 1, BrushStroke.Dash::class.java)
        stroke(view(draw), 20f, 280f, 60f)
        // Alpha values along the stroke between x 30 and 270, which keeps clear of the stroke's
        // ends.
        val row = pixels(view(draw)).let { b -> (30..270).map { b.getPixel(it, 60) ushr 24 } }
        assertTrue(row.any { it != 0 } && row.any { it == 0 })
        // The spacing bar: the next stroke's gaps are wider.
        drag(draw.findViewById(R.id.skDashSpace), 350f)
        // A dashSpace above 30 shows the drag reached the brush.
        idle { (draw.viewModel.selectedBrush.value as BrushStroke.Dash).dashSpace > 30f }
        stroke(view(draw), 20f, 280f, 150f)
        // The second stroke goes on its own row, 150, so each row is measured separately. Its
        // longest gap must beat the first row's by more than 15 px.
        assertTrue(longestGap(view(draw), 150) > longestGap(view(draw), 60) + 15)
    }

    /** The brush panel the screen shows now (its nav host's current fragment). */
    private fun panel(draw: AlnoZaActivity) =
        draw.supportFragmentManager.findFragmentById(R.id.navEditorFeature)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun lineAfterDashShowsLinePanelAgain() {
        val draw = openHandDraw()
        pickBrush(draw, 1, BrushStroke.Dash::class.java)
        pickBrush(draw, 0, BrushStroke::class.java) // back to line; its panel is checked below
        // First waits until the dash panel has gone, then checks that the nav destination is the
        // line brush.
        idle { panel(draw) !is MelmeDorFragment }
        assertEquals(R.id.lineBrushFragment, draw.navController.currentDestination?.id)
        idle { panel(draw)?.view?.isShown == true && draw.viewModel.selectedBrush.value is BrushStroke.LineColor }
    }

    @Test
    fun brushBarsShowAndKeepTheBrushValues() {
        val draw = openHandDraw()
        // Dash: each bar shows its own value of the brush.
        pickBrush(draw, 1, BrushStroke.Dash::class.java)
        val dash = draw.viewModel.selectedBrush.value as BrushStroke.Dash
        val dashBars = listOf(R.id.skBrushSize, R.id.skDashWidth, R.id.skDashSpace).map { panel(draw)!!.requireView().findViewById<SeekBar>(it) }
        // The bars read 0 until the brush's values are bound, so the test waits for all of them to
        // be non-zero.
        idle { dashBars.all { it.progress != 0 } }
        // Progress is an int, so the brush values are rounded before comparing; for example, a
        // size of 12.6 shows as 13.
        assertEquals(listOf(dash.brushSize, dash.dashWidth, dash.dashSpace).map { it.roundToInt() }, dashBars.map { it.progress })
        // Neon: a size drag saves the brush with its blur as it was.
        pickBrush(draw, 2, BrushStroke.Neon::class.java)
        val neon = draw.viewModel.selectedBrush.value as BrushStroke.Neon
        val neonView = panel(draw)!!.requireView()
        // A non-zero blur bar shows the neon panel is bound.
        idle { neonView.findViewById<SeekBar>(R.id.skBlurRadius).progress != 0 }
        drag(neonView.findViewById(R.id.skBrushSize), 300f)
        idle { (draw.viewModel.selectedBrush.value as BrushStroke.Neon).brushSize != neon.brushSize }
        // The blur must survive the size change to within 0.5, the most that rounding through an
        // int bar can shift it.
        assertEquals(neon.blurRadius, (draw.viewModel.selectedBrush.value as BrushStroke.Neon).blurRadius, 0.5f)
    }

    @Test
    fun eraseRemovesLine() {
        val draw = openHandDraw()
        stroke(view(draw), 20f, 200f, 60f)
        pickBrush(draw, 3, BrushStroke.Erase::class.java)
        // The erase stroke follows the same path as the line, so its middle at (110, 60) must end
        // up transparent.
        stroke(view(draw), 20f, 200f, 60f)
        assertEquals(0, pixels(view(draw)).getPixel(110, 60) ushr 24)
    }

    @Test
    fun neonGlowsAroundWhiteCore() {
        val draw = openHandDraw()
        pickBrush(draw, 2, BrushStroke.Neon::class.java)
        val neon = draw.viewModel.selectedBrush.value as BrushStroke.Neon
        stroke(view(draw), 20f, 200f, 60f)
        // Samples column x 110 from row 0 to 119, across the stroke at y 60.
        val column = pixels(view(draw)).let { b -> (0 until 120).map { b.getPixel(110, it) } }
        assertEquals(Color.WHITE, column[60])
        val glow = column[50] // the brush's colour, fading out
        // Ten rows off the centre, the glow must be partly transparent and within 16 of the brush
        // colour in red and green.
        assertTrue(Color.alpha(glow) in 1..254 && Math.abs(Color.red(glow) - Color.red(neon.brushColor)) < 16 && Math.abs(Color.green(glow) - Color.green(neon.brushColor)) < 16)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val draw = openHandDraw()
        // A down then an up make one full back press.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) draw.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        lateinit var dialog: androidx.fragment.app.DialogFragment
        // Keeps the first dialog fragment found, once its dialog is showing.
        idle { draw.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()?.also { dialog = it }?.dialog?.isShowing == true }
        // The dialog asks first; the screen is still open.
        assertTrue(!draw.isFinishing)
        dialog.dialog!!.findViewById<View>(R.id.buttonConfirm).performClick()
        idle { draw.isFinishing }
    }

    @Test
    fun lineSizeWidensStroke() {
        val draw = openHandDraw()
        stroke(view(draw), 20f, 200f, 60f)
        // Dragging to 900 of the 1000 px bar sets a large size.
        drag(draw.findViewById(R.id.skBrushSize), 900f)
        idle { (draw.viewModel.selectedBrush.value as BrushStroke.LineColor).brushSize > 30f }
        stroke(view(draw), 20f, 200f, 200f)
        val b = pixels(view(draw))
        // Counts non-empty pixels down column 110 above and below row 130. The thin stroke lies at
        // 60 and the wide one at 200, so the wide count must be more than three times the thin.
        val thin = (0 until 130).count { b.getPixel(110, it) != 0 }
        val wide = (130 until b.height).count { b.getPixel(110, it) != 0 }
        assertTrue(wide > 3 * thin)
    }

    /** Row [row] of page [page] of the line brush's pager (0 colours, 1 textures), laid out. */
    private fun lineRow(draw: AlnoZaActivity, page: Int, row: Int): View {
        val pager = draw.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        idle { (pager.adapter?.itemCount ?: 0) == 2 }
        pager.setCurrentItem(page, false)
        lateinit var item: View
        idle {
            // Measuring and layout repeat inside the loop, since pages and rows bind over later
            // idle steps. The loop ends once the category list's row has a holder.
            pager.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 320, 64)
            // The pager's first child is its inner RecyclerView, and its page holder contains the
            // category list.
            val list = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView?.findViewById<RecyclerView>(R.id.recyclerViewCategory)
            list?.scrollToPosition(row)
            list?.findViewHolderForAdapterPosition(row)?.itemView?.also { item = it } != null
        }
        return item
    }

    @Test
    fun lineColorRowDrawsThatColor() {
        val draw = openHandDraw()
        val before = (draw.viewModel.selectedBrush.value as BrushStroke.LineColor).brushColor
        // Row 3 of the colours page holds a preset colour that differs from the current brush
        // colour.
        lineRow(draw, 0, 3).performClick()
        idle { (draw.viewModel.selectedBrush.value as BrushStroke.LineColor).brushColor != before }
        val color = (draw.viewModel.selectedBrush.value as BrushStroke.LineColor).brushColor
        stroke(view(draw), 20f, 200f, 60f)
        assertEquals(color, pixels(view(draw)).getPixel(110, 60))
    }

    @Test
    fun linePickerRowDrawsThePickedColor() {
        val draw = openHandDraw()
        lineRow(draw, 0, 0).performClick() // the pick row opens the colour picker
        // Gathers fragments from every child manager recursively, because the dialog may be nested
        // below the activity's manager.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        lateinit var dialog: app.editor.dialog.ColorPickerDialog
        idle { all(draw.supportFragmentManager).filterIsInstance<app.editor.dialog.ColorPickerDialog>().firstOrNull()?.also { dialog = it }?.view != null }
        val picked = dialog.requireView().findViewById<com.skydoves.colorpickerview.ColorPickerView>(R.id.colorPickerView).color
        // The picker's colour must differ from the brush's, so the change below can be seen.
        assertNotEquals((draw.viewModel.selectedBrush.value as BrushStroke.LineColor).brushColor, picked)
        (androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(dialog.requireView()) as app.binding.ColorPickerBinding).increaseButton.performClick()
        idle { (draw.viewModel.selectedBrush.value as BrushStroke.LineColor).brushColor == picked }
    }

    @Test
    fun lineTextureDrawsTheImage() {
        val draw = openHandDraw()
        lineRow(draw, 1, 0).performClick()
        idle { draw.viewModel.selectedBrush.value is BrushStroke.LineImage }
        stroke(view(draw), 20f, 200f, 60f)
        assertEquals(Color.rgb(0, 200, 0), pixels(view(draw)).getPixel(110, 60))
    }

    @Test
    fun drawStickerOpacity() {
        val draw = openHandDraw()
        stroke(view(draw), 20f, 200f, 60f)
        done(draw)
        idle { editor.viewModel.selectedSticker.value is AlnoZaSticker }
        val sticker = editor.viewModel.selectedSticker.value as AlnoZaSticker
        clickRow(editor, 0) // ElementEditFeature: OPACITY, EDIT
        idle { editor.navController.currentDestination?.id != R.id.featureFragment }
        // Runs pending main-thread work so the opacity screen's views exist before the drag.
        ShadowLooper.idleMainLooper()
        // Dragging to 500 of 1000 is about half, so an alpha near 127 is expected.
        drag(editor.findViewById(R.id.skOpacity), 500f)
        assertTrue(sticker.alpha in 100..160)
        val b = Bitmap.createBitmap(editor.editorSize().width, editor.editorSize().height, Bitmap.Config.ARGB_8888).also { sticker.draw(Canvas(it)) }
        // The sticker alone is drawn into a bitmap the size of the editor. Every non-empty pixel
        // must have an alpha under 200, which shows the opacity reaches the drawing.
        val drawn = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.filter { it != 0 }
        assertTrue(drawn.isNotEmpty() && drawn.all { Color.alpha(it) < 200 })
    }
}
