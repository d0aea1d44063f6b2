/*
 * Holds the scan screen's settings and state across view recreation, plus a capture file that is
 * named on first use. ScanFragment reads captureMode and previewOrientation into each PreviewJob
 * and calls getOutputFile for both the encoder and the job, then calls reset so the next capture
 * gets a fresh name.
 */
package timewarp.scan.video.timewarpscan.ui.feature.scan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.storage2.FileStorage
import com.applovin.exoplayer2.d.f0_2
import direction.Orientation
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import model.MediaType
import model.ScanState
import storage.SharePref
import ui.items2.ResolutionItem

/**
 * Model of the camera scan screens: the scan's settings (kind, direction, line speed in ms per
 * crossing, output resolution, countdown) and state, and the file a capture is written to.
 */
class ScanViewModel(application: Application, val fileManager: FileStorage, val sharePref: SharePref) :
    AndroidViewModel(application) {

    val scanState = MutableStateFlow(ScanState.IDLE)
    /**
     * True asks the screen to show the trending suggestion sheet: read when the screen collects it, from the
     * preference Home's camera path sets and a trending clip's Try clears.
     */
    val scanEvent get() = MutableStateFlow<Boolean?>(sharePref.getBoolean("pref_show_suggestion_trending", false))
    @JvmField
    var mediaType = MediaType.PHOTO
    /**
     * These aliases are read by ScanFragment when it builds a PreviewJob, and they always follow
     * mediaType and scanDirection.
     */
    val captureMode get() = mediaType
    val state get() = scanState.value
    var scanDirection = Orientation.VERTICAL
    val previewOrientation get() = scanDirection
    @JvmField
    var lineSpeed = 10000f
    /**
     * This is the middle entry, 720.
     */
    var resolution = RESOLUTIONS[1]
    var aspectRatio = 1
    /** Countdown before a capture, in seconds (0: none). */
    var timer = 0
    @JvmField
    var selectedOption = 0
    /**
     * The file is named on first use, so its extension follows mediaType at that moment: a file
     * named in photo mode stays .jpg until reset.
     */
    private var outputFile: File? = null

    /** The resolution list, in the order of [RESOLUTIONS]. */
    fun getResolutions(): List<ResolutionItem> = RESOLUTIONS.map { ResolutionItem(it) }

    /** The capture's working file (app cache), made on first use; the preview saves it on. */
    fun getOutputFile(): File = outputFile
        ?: File(getApplication<Application>().cacheDir, "capture_${System.currentTimeMillis()}." +
            if (mediaType == MediaType.VIDEO) "mp4" else "jpg").also { outputFile = it }

    /** Forgets the capture file, so the next capture gets a new one. */
    fun reset() {
        outputFile = null
    }

    companion object {
        /**
         * Order matters, because getResolutions and the default index both rely on it.
         */
        val RESOLUTIONS = listOf(480, 720, 1080)
    }
}
