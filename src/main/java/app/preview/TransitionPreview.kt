/*
 * Carries a captured preview's optional bitmap, temp file, media type and optional size pair.
 */
package app.preview

import android.graphics.Bitmap
import java.io.File
import scan.MediaType

data class TransitionPreview(
    val bitmap: Bitmap?,
    val tempFile: File,
    val typeScan: MediaType,
    val supportedPreviewSize: Pair<Int, Int>?,
)
