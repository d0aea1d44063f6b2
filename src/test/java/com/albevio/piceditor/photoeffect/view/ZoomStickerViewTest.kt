/*
 * Drives a ZoomStickerView laid out at 1000x800, using Box stickers that draw nothing and a
 * listener that logs its callbacks by name. The tests place stickers, send synthetic touches
 * through dispatchTouchEvent, and compare sticker bounds, the selection and the callback log.
 */
package com.albevio.piceditor.photoeffect.view

import android.app.Application
import android.graphics.Canvas
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import events.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stickerevents.StickerActionBase

/** The editor canvas: placing stickers, selecting one with a tap, moving it with a drag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoomStickerViewTest {
    /**
     * Only a Box's size matters here: drawing does nothing and setAlpha returns the Box unchanged.
     */
    private class Box(override val width: Int, override val height: Int) : UiEvent() {
        override fun draw(canvas: Canvas) {}
        override fun setAlpha(alpha: Int): UiEvent = this
    }

    private class Events : StickerActionBase() {
        /**
         * Callbacks are logged in the order they arrive, so a test can check both which ones fired
         * and their sequence.
         */
        val log = ArrayList<String>()
        override fun onStickerSelected(sticker: UiEvent) { log += "selected" }
        override fun onStickerReset() { log += "reset" }
        override fun onStickerLongPress(sticker: UiEvent) { log += "long" }
        override fun onStickerMoved(sticker: UiEvent) { log += "moved" }
        override fun onStickerEdited(sticker: UiEvent) { log += "edited" }
        override fun onStickerDeleteRequested(sticker: UiEvent) { log += "delete" }
        override fun onStickerChanged(sticker: UiEvent) { log += "changed" }
    }

    private lateinit var view: ZoomStickerView
    private val events = Events()

    @Before
    fun setUp() {
        view = ZoomStickerView(RuntimeEnvironment.getApplication())
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // Measuring and laying out by hand gives the view its 1000x800 size without a window; the
        // centring and fitting below depend on that size.
        view.layout(0, 0, 1000, 800)
        view.stickerMutationListener = events
    }

    private fun touch(action: Int, x: Float, y: Float) {
        // The down time and the event time are the same instant; the event has one pointer and no
        // modifier keys.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun bounds(sticker: UiEvent) = sticker.bounds().let { listOf(it.left, it.top, it.right, it.bottom) }

    @Test
    fun addStickerCentersAndFitsIt() {
        val small = Box(100, 50)
        view.addSticker(small, center = true, scaleToFit = false, select = false)
        // Centred at its own size: (1000 - 100) / 2 = 450 and (800 - 50) / 2 = 375.
        assertEquals(listOf(450f, 375f, 550f, 425f), bounds(small))

        val big = Box(2000, 400)
        view.addSticker(big, center = true, scaleToFit = true, select = true)
        // At most half the view: 2000 wide becomes 500, so the scale is 0.25.
        assertEquals(listOf(250f, 350f, 750f, 450f), bounds(big))
        assertEquals(listOf(small, big), view.stickers)
        assertSame(big, view.selectedSticker)
        // The last sticker added sits at index 1 and is selected because select is true.
        assertEquals(1, view.selectedStickerIndex)
    }

    @Test
    fun tapSelectsTheTopStickerAndDragMovesIt() {
        val below = Box(100, 100)
        val above = Box(100, 100)
        view.addSticker(below, center = true, scaleToFit = false, select = false)
        view.addSticker(above, center = true, scaleToFit = false, select = false)

        touch(MotionEvent.ACTION_DOWN, 500f, 400f)
        // Both stickers cover the touch point; the one added last is on top and is the one
        // selected.
        assertSame(above, view.selectedSticker)
        touch(MotionEvent.ACTION_MOVE, 530f, 440f)
        touch(MotionEvent.ACTION_UP, 530f, 440f)
        // The drag of (30, 40) moves the selected sticker from (450, 350) to (480, 390), while the
        // other sticker stays put.
        assertEquals(listOf(480f, 390f, 580f, 490f), bounds(above))
        assertEquals(listOf(450f, 350f, 550f, 450f), bounds(below))
        // The whole drag reports a single moved event, not one per move event.
        assertEquals(listOf("selected", "moved"), events.log)

        // A tap on empty canvas is the canvas area's (the editor clears the selection there), not the view's.
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
    }

    @Test
    fun lockedStickersAndALockedCanvasDoNotMove() {
        val sticker = Box(100, 100)
        view.addSticker(sticker, center = true, scaleToFit = false, select = true)
        // A locked sticker ignores the drag even while it is selected.
        sticker.locked = true
        touch(MotionEvent.ACTION_DOWN, 500f, 400f)
        touch(MotionEvent.ACTION_MOVE, 600f, 400f)
        touch(MotionEvent.ACTION_UP, 600f, 400f)
        assertEquals(listOf(450f, 350f, 550f, 450f), bounds(sticker))

        sticker.locked = false
        // With the sticker free again but the view locked, touches change nothing and no callback
        // fires, not even selection.
        view.locked = true
        touch(MotionEvent.ACTION_DOWN, 500f, 400f)
        touch(MotionEvent.ACTION_MOVE, 600f, 400f)
        assertEquals(listOf(450f, 350f, 550f, 450f), bounds(sticker))
        assertEquals(emptyList<String>(), events.log)
    }

    @Test
    fun stickerReportsItsRotationAndMappedCentre() {
        val sticker = Box(100, 100)
        view.addSticker(sticker, center = true, scaleToFit = false, select = true)
        // Rotating about the sticker's own centre (500, 400) leaves that centre where it was.
        sticker.matrix.postRotate(30f, 500f, 400f)
        assertEquals(30f, sticker.getRotation(), 0.01f)
        val centre = PointF()
        sticker.fillCenter(centre)
        // The centre from fillCenter is mapped through the sticker's matrix and still lands on
        // (500, 400) after the turn.
        sticker.mapPoints(centre, FloatArray(2), FloatArray(2))
        assertEquals(500f, centre.x, 0.01f)
        assertEquals(400f, centre.y, 0.01f)
    }
}
