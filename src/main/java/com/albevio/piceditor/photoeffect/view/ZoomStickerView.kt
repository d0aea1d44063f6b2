/*
 * Keeps an ordered sticker list and a selection, draws them with a frame and delete icon on the
 * selected one, and turns touches into matrix changes. ACTION_DOWN decides between a delete press
 * and a selection. Later moves apply translate, scale and rotate to the selected sticker's matrix,
 * and ACTION_UP reports a move or a delete request. A GestureDetector sees every event first, to
 * catch long presses. The last-touch fields carry state between events, so each move applies only
 * the change since the previous event.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import events.UiEvent
import stickerevents.StickerActionBase
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * The editor canvas: draws the stickers in list order (last on top) and lets the user select one
 * with a tap, move it with one finger and scale / rotate it with two. Changes are reported to
 * [stickerMutationListener], as are a long press on a sticker and a tap on the selected one's delete
 * icon (a red circle at its frame's top-left corner). A tap on an empty spot is left to the canvas area.
 */
class ZoomStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    @JvmField
    val stickers = ArrayList<UiEvent>()

    @JvmField
    var selectedSticker: UiEvent? = null

    /**
     * This is -1 when nothing is selected or when the selected sticker is no longer in the list.
     */
    val selectedStickerIndex: Int
        get() = stickers.indexOf(selectedSticker)

    var stickerMutationListener: StickerActionBase? = null

    /** A tap selects the sticker under the finger; when off, only the selected one can be moved. */
    var autoSelect = true
    var shouldChangeLayerType = true
    var locked = false
    var iconsEnabled = true
    var touchEnabled = true

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    private var moved = false
    /**
     * The icon is drawn at this radius and hit-tested against it too: 12 dp converted to pixels by
     * the screen density.
     */
    private val iconRadius = 12 * resources.displayMetrics.density
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val iconText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = iconRadius * 1.4f
    }

    /** The sticker whose delete icon the finger went down on; the lift asks to delete it. */
    private var deleting: UiEvent? = null
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            // Searching from the end of the list finds the top-most visible sticker, matching the
            // draw order.
            val sticker = stickers.lastOrNull { it.visible && it.contains(e.x, e.y) }
            // No long press is reported while the finger is on a delete icon.
            if (deleting == null && sticker != null) stickerMutationListener?.onStickerLongPress(sticker)
        }
    })

    fun getStickerAt(index: Int): UiEvent? = stickers.getOrNull(index)

    /**
     * Adds [sticker] on top. [center] places it in the middle of the view, [scaleToFit] shrinks it
     * to at most half the view, [select] makes it the selected sticker.
     */
    fun addSticker(sticker: UiEvent, center: Boolean, scaleToFit: Boolean, select: Boolean) {
        // Centring needs a laid-out view; before layout the sticker keeps its own matrix.
        if (center && width > 0 && height > 0) {
            sticker.matrix.reset()
            val scale = if (scaleToFit && sticker.width > 0 && sticker.height > 0) {
                // A 400x200 sticker in a 600x600 view gets min(1, 0.75, 1.5) = 0.75. The cap of 1
                // means a small sticker is never enlarged.
                min(1f, min(width / 2f / sticker.width, height / 2f / sticker.height))
            } else 1f
            sticker.matrix.postScale(scale, scale)
            // Scaling comes before translating, so the offset uses the scaled size: 150 across and
            // 225 down in that example.
            sticker.matrix.postTranslate((width - sticker.width * scale) / 2f, (height - sticker.height * scale) / 2f)
        }
        stickers.add(sticker)
        if (select) selectedSticker = sticker
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (sticker in stickers) sticker.render(canvas)
        val selected = selectedSticker
        // No frame is drawn for a selected sticker that is hidden or has been removed from the
        // list.
        if (iconsEnabled && selected != null && selected.visible && stickers.contains(selected)) {
            val frame = selected.bounds()
            canvas.drawRect(frame, framePaint)
            canvas.drawCircle(frame.left, frame.top, iconRadius, iconPaint)
            // The baseline is lowered by a part of the text size so the glyph sits near the
            // circle's centre instead of above it.
            canvas.drawText("X", frame.left, frame.top + iconText.textSize / 2.8f, iconText)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while locked or disabled hands the whole gesture to the views
        // underneath.
        if (!touchEnabled || locked) return false
        // The detector sees every event before the switch, so it can time a long press from the
        // down event.
        gestures.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                moved = false
                // A delete press only counts on the icon of a visible selected sticker that is
                // still in the list, within iconRadius of its frame's top-left corner.
                deleting = selectedSticker?.takeIf { iconsEnabled && it.visible && stickers.contains(it) }
                    ?.takeIf { hypot(event.x - it.bounds().left, event.y - it.bounds().top) <= iconRadius }
                // With autoSelect off, a down anywhere is accepted and only the current selection
                // can move.
                if (autoSelect && deleting == null) {
                    // Returning false on an empty spot means this view gets none of the remaining
                    // events of that gesture.
                    val hit = stickers.lastOrNull { it.visible && it.contains(event.x, event.y) } ?: return false
                    if (hit !== selectedSticker) {
                        selectedSticker = hit
                        invalidate()
                        stickerMutationListener?.onStickerSelected(hit)
                    }
                }
                return true
            }
            // Span and angle are recorded only when the second finger lands, so a third finger
            // doesn't reset the baseline.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastSpan = span(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays goes on moving the sticker from where it is.
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored for a locked sticker, with no selection, or during a delete
                // press, but the event is still consumed.
                val sticker = selectedSticker?.takeIf { !it.locked && deleting == null } ?: return true
                if (event.pointerCount >= 2) {
                    val span = span(event)
                    val angle = angle(event)
                    val cx = (event.getX(0) + event.getX(1)) / 2f
                    val cy = (event.getY(0) + event.getY(1)) / 2f
                    // Scale is the ratio of the finger distances, applied around their midpoint.
                    // Fingers going from 100 to 150 px apart multiply the size by 1.5. A zero
                    // baseline span skips scaling.
                    if (lastSpan > 0f) sticker.matrix.postScale(span / lastSpan, span / lastSpan, cx, cy)
                    // Rotation adds the change in the fingers' angle since the last move: going
                    // from 30 to 45 degrees turns the sticker 15 degrees about the midpoint.
                    sticker.matrix.postRotate(angle - lastAngle, cx, cy)
                    lastSpan = span
                    lastAngle = angle
                } else {
                    sticker.matrix.postTranslate(event.x - lastX, event.y - lastY)
                }
                // The last position is updated after a pinch too, so a following one-finger move
                // doesn't jump by the distance covered during the pinch.
                lastX = event.x
                lastY = event.y
                moved = true
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val sticker = selectedSticker
                // Only a gesture that actually changed the matrix reports a move.
                if (moved && sticker != null) stickerMutationListener?.onStickerMoved(sticker)
                deleting?.let { stickerMutationListener?.onStickerDeleteRequested(it) }
                moved = false
            }
        }
        return true
    }

    /**
     * Distance between pointers 0 and 1; it is only called when at least two pointers are down.
     */
    private fun span(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    /**
     * Angle of the line from pointer 0 to pointer 1, in degrees from -180 to 180.
     */
    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
