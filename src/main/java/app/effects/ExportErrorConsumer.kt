/*
 * Error consumer for a failed save that does three things in order: prints the stack trace, shows
 * a short toast, and calls setStickerEditable(false) on the editor views; kind is not read.
 */
package app.effects

import android.widget.Toast
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.utils.OutOfMemoryException
import io.reactivex.rxjava3.functions.Consumer
import timewarp.scan.video.timewarpscan.R

/**
 * A failed export (kind 1 of the merged dispatcher PipelineConsumer, left pending): logged, told to
 * the user (out of memory has its own message), and the canvas takes edits again (the decompiled
 * body reset the activity's session holder, which is not in the project; unlocking the canvas is
 * what the success path does).
 */
class ExportErrorConsumer(private val activity: EditorActivity, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
        // Only OutOfMemoryException picks the out-of-memory text; every other throwable gets the
        // generic save error.
        val message = if (error is OutOfMemoryException) R.string.error_save_image_oom else R.string.error_save
        Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show()
        activity.editorViews.setStickerEditable(false)
    }
}
