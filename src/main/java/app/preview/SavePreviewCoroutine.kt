/*
 * Saves the current preview to the media store and returns its URI. It waits for a
 * TransitionPreview from viewModel.navController, then writes or checks the temp file depending on
 * the media type. Next it creates a scan file name, inserts the temp file through MediaStoreSaver,
 * and pads the elapsed time to two seconds. A missing preview returns Failure, but the other
 * failures here are thrown, so callers must catch exceptions as well.
 */
package app.preview

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import app.common.flow.ApiResult as Resource
import app.common.flow.awaitValue
import java.io.FileOutputStream
import kotlin.math.floor
import kotlinx.coroutines.delay
import media.MediaStoreSaver
import scan.MediaType
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel

suspend fun savePreview(viewModel: PreviewViewModel): Resource<Uri> {
    val timeStampStart = System.currentTimeMillis()

    val preview = viewModel.navController.awaitValue<TransitionPreview?>()
        ?: return Resource.Failure(NullPointerException(""))

    when (preview.typeScan) {
        MediaType.IMAGE -> {
            // Works on an immutable RGB_565 copy, so the recycling below never touches
            // preview.bitmap itself.
            val bitmap = preview.bitmap
                ?.copy(Bitmap.Config.RGB_565, false)
                ?: throw NullPointerException("Can' capture image")

            // Scales to the pair's second value as the width and keeps the aspect ratio: 1080x1920
            // with w 720 gives a ratio of 0.5625 and a height of floor(1280.0) = 1280.
            val bitmapForSave = preview.supportedPreviewSize?.let { (_, w) ->
                val ratio: Float = bitmap.width.toFloat() / bitmap.height.toFloat()
                val newWidth: Int = w
                val newHeight: Int = floor(newWidth / ratio).toInt()

                Bitmap.createScaledBitmap(
                    bitmap,
                    newWidth,
                    newHeight,
                    true,
                ).also { resultBitmap ->
                    if (resultBitmap !== bitmap) {
                        bitmap.recycle()
                    }
                }
            } ?: bitmap

            val stream = FileOutputStream(preview.tempFile)
            bitmapForSave.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                stream
            )
            stream.flush()
            stream.close()

            bitmapForSave.recycle()
        }

        MediaType.ANIMATION -> {
            // For animations the temp file must already hold data; an empty or missing file has
            // length 0 and aborts the save.
            if (preview.tempFile.length() <= 0L) {
                throw NullPointerException("Can't write file")
            }
        }

        else -> Unit
    }

    val fileName = viewModel.fileManager.createScanFile(
        preview.typeScan.extension
    )

    val uri = MediaStoreSaver.insert(
        MediaStoreSaver.Request(
            viewModel.getApplication<Application>(),
            fileName.name,
            preview.tempFile,
            preview.typeScan.mimeType,
            viewModel.fileManager.getScanDirectoryPath(),
            MediaStoreSaver.isScopedStorage(),
            MediaStoreSaver.isScopedStorage(),
            fileName,
        )
    ) ?: throw NullPointerException("Error insert to media store")

    val timeStampEnd = System.currentTimeMillis()
    val timeDelta = timeStampEnd - timeStampStart

    // Keep the saving state visible for at least two seconds
    if (timeDelta < 2000L) {
        // Example: a save that took 500 ms waits another 1500 ms, while one that took 2000 ms or
        // more returns at once.
        delay(
            timeMillis = 2000L - timeDelta
        )
    }

    return Resource.Success(uri)
}
