/*
 * A three-phase touch contract for a canvas control; every call receives the canvas view and the
 * raw motion event.
 */
package stickericon

import android.view.MotionEvent
import com.albevio.piceditor.photoeffect.view.ZoomStickerView

/** Handles the touches on a control of the sticker canvas: press, move and release. */
interface StickerTouchHandler {
    fun onStickerPressed(sticker: ZoomStickerView, event: MotionEvent)
    fun onStickerMove(sticker: ZoomStickerView, event: MotionEvent)
    fun onStickerTouchEvent(sticker: ZoomStickerView, event: MotionEvent)
}
