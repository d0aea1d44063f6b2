package editorfeature

import android.graphics.Bitmap
import app.editor.observers3.EditorViewModel
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * A cut-out image (its file and decoded bitmap) for the selected bitmap sticker: redraws the sticker's
 * border ([borderColor], [borderWidth]) around it, so the new image keeps the look, and gives the
 * bitmap result the feature list applies (BitmapSticker.setImage: path, bitmap, border bitmap).
 */
class BitmapEffectMapper(
    private val borderColor: Int,
    private val borderWidth: Float,
    private val viewModel: EditorViewModel
) : Function<Any, EditorViewModel.BitmapResult.BitmapResultSuccess> {
    override fun apply(fileAndBitmap: Any): EditorViewModel.BitmapResult.BitmapResultSuccess {
        val (file, bitmap) = fileAndBitmap as Pair<*, *>
        bitmap as Bitmap
        val border = if (borderWidth > 0f) {
            viewModel.imageEffectFactory.value.createBorder(bitmap, null, borderWidth, borderColor).blockingGet().borderBitmap
        } else null
        return EditorViewModel.BitmapResult.BitmapResultSuccess((file as File).absolutePath, bitmap, border)
    }
}
