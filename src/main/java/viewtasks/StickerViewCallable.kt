/*
 * Draws the export image on the calling thread. It makes a bitmap the size of the sticker view,
 * draws the sibling background view stretched to fill it, then draws the sticker view on top.
 */
package viewtasks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import timewarp.scan.video.timewarpscan.R
import java.util.concurrent.Callable

/**
 * Renders the editor canvas into a bitmap of the sticker view's size for the export
 * (StickerLayoutListener, [kind] 1, the only kind the editor asks for): the background view, when it
 * shows, stretched to that size, then the stickers (the view is locked by then, so no handles).
 * Runs on the main thread, after the view's layout pass at the export size.
 */
class StickerViewCallable(private val stickerView: ZoomStickerView, private val kind: Int) : Callable<Bitmap> {
    override fun call(): Bitmap {
        // A view not yet laid out has width 0, and Bitmap.createBitmap throws on a zero size, so
        // both sides are held to at least 1 pixel.
        val width = stickerView.width.coerceAtLeast(1)
        val height = stickerView.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = (stickerView.parent as? ViewGroup)?.findViewById<View>(R.id.imBackground)
        if (background != null && background.visibility == View.VISIBLE && background.width > 0 && background.height > 0) {
            canvas.save()
            // Each axis is stretched on its own: a 500x400 background under a 1000x800 sticker
            // view is drawn at 2x by 2x. The save and restore keep that scale off the sticker draw
            // below.
            canvas.scale(width / background.width.toFloat(), height / background.height.toFloat())
            background.draw(canvas)
            canvas.restore()
        }
        stickerView.draw(canvas)
        return bitmap
    }
}
