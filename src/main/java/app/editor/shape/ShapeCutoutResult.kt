package app.editor.shape

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * FinishedResult (the cut-out made) and NewResult (the image to cut) both carry an image file path and are told apart by their type.
 */
sealed class ShapeCutoutResult : Parcelable {
    @Parcelize
    data class FinishedResult(val imageFilePath: String) : ShapeCutoutResult() {
        /** The cut-out image's file (the bitmap screen's name for it). */
        val imagePath: String get() = imageFilePath
    }

    @Parcelize
    data class NewResult(val imageFilePath: String) : ShapeCutoutResult()
}
