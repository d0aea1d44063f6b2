/*
 * Carries a capture from the scan screen to whatever shows the preview, through flows that live as
 * long as the activity. The scan fragment calls Requests.submit, which turns its PreviewJob into a
 * TransitionPreview on navController, and the saved result moves on through uriEvents.
 */
package timewarp.scan.video.timewarpscan.ui.feature.preview

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.preview.TransitionPreview
import app.storage2.FileStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import model.MediaType
import previewjob.PreviewJob
import scan.MediaType as TypeScan

/**
 * Model of the preview of a capture, shared by the activity's screens: the scan screen submits
 * its capture ([previewRequests]); the preview shows it ([navController] keeps the latest) and
 * saves it through the file storage ([uriEvents] carries the saved item on).
 */
class PreviewViewModel(application: Application, val fileManager: FileStorage) : AndroidViewModel(application) {

    /**
     * Replay 1 keeps the latest preview for a collector that subscribes after the emission, as a
     * screen reached by navigation does.
     */
    val navController = MutableSharedFlow<TransitionPreview?>(replay = 1)
    val previewRequests = Requests()
    /** Saved items, on their way to the result screen. */
    val uriEvents = MutableSharedFlow<Uri?>(extraBufferCapacity = 1)

    /** Takes captures from the scan screen. */
    inner class Requests {
        fun submit(job: PreviewJob) {
            // VIDEO becomes ANIMATION, and every other kind becomes IMAGE.
            navController.tryEmit(
                TransitionPreview(
                    job.bitmap,
                    job.file,
                    if (job.mediaType == MediaType.VIDEO) TypeScan.ANIMATION else TypeScan.IMAGE,
                    null
                )
            )
        }
    }
}
