/*
 * Observer of a Unit signal that looks up the sticker view by id and invalidates it, so that it
 * redraws on the next frame; kind is not read.
 */
package app.effects

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import timewarp.scan.video.timewarpscan.R

/** The editor's redraw request: the sticker canvas redraws (kind 0 of the merged dispatcher MultiEventObserver, left pending). */
class StickerRedrawObserver(private val activity: EditorActivity, private val kind: Int) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        activity.findViewById<ZoomStickerView>(R.id.stickerView).invalidate()
    }
}
