package previewjob

import android.graphics.Bitmap
import direction.Orientation
import java.io.File
import model.MediaType

/**
 * One finished capture handed to the preview screen: the scanned image (photo), the output file
 * (video, or where the photo is written), its kind and the scan direction.
 */
data class PreviewJob(
    val bitmap: Bitmap?,
    val file: File,
    val mediaType: MediaType,
    val orientation: Orientation
)
