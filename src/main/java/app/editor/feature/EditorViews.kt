/*
 * Applies changes to the editor activity's sticker and background views. Each method finds a view
 * by id through the activity's cached lookup, casts it to the expected type and updates it. The
 * background method also reads the view model's current background state to decide visibility.
 */
package app.editor.feature

import android.graphics.Color
import android.net.Uri
import android.util.Size

import androidx.navigation.t_2

import app.background2.BackgroundFill
import app.editor.observers2.EditorViewModel

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.IEditorBackgroundView
import com.albevio.piceditor.photoeffect.view.MaskImageView
import com.albevio.piceditor.photoeffect.view.ZoomStickerView

import java.io.File

import timewarp.scan.video.timewarpscan.R

class EditorViews(
    val editorActivity: EditorActivity,
    val obtainStateWrapperHelper: StateWrapperHelper,
    val resultProvider: (sourceImagePath: String, extension: String, mimeType: String) -> Uri?)
 {

     /**
      * Passing true locks the sticker view: layer-type changes, icons and touch all switch off
      * together, and invalidate redraws it.
      */
     fun setStickerEditable(isLocked: Boolean) {
         (editorActivity.findCachedViewById(R.id.stickerView) as ZoomStickerView).apply {
             shouldChangeLayerType = !isLocked
             locked = isLocked
             iconsEnabled = !isLocked
             touchEnabled = !isLocked
             invalidate()
         }
    }

    fun updateBackgroundVisibility(shouldSkipMask: Boolean) {
        (editorActivity.findCachedViewById(R.id.imBackground) as IEditorBackgroundView).apply {

            val isColorBackground = (editorActivity.viewModel as EditorViewModel).backgroundState.value
                .let {
                    it is BackgroundFill.ColorFill && it.color == Color.TRANSPARENT
                }

            findViewById<MaskImageView>(R.id.maskView).setSkipUpdateMask(shouldSkipMask)
            // Hidden only when the mask is skipped and the background is a transparent color fill;
            // skipping with a red fill keeps it visible.
            setVisible(!shouldSkipMask || !isColorBackground)
        }
    }

    fun setStickerSize(size: Size) {
        t_2.g(editorActivity.findCachedViewById(R.id.stickerView) as ZoomStickerView, size.width, size.height)
    }

    data class ExportResult(val imageUri: Uri?, val stateWrapperFile: File)
}
