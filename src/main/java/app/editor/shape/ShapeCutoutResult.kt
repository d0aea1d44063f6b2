package app.editor.shape

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result and New both carry an image file path and are told apart by their type.
 */
sealed class ShapeCutoutResult : Parcelable {
    @Parcelize
    data class Result(val imageFilePath: String) : ShapeCutoutResult()

    @Parcelize
    data class New(val imageFilePath: String) : ShapeCutoutResult()
}
