package timewarp.scan.video.timewarpscan.ui.feature.preview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.storage2.FileStorage

/**
 * Model of the preview of a capture; holds the file storage the capture is saved through.
 */
class PreviewViewModel(application: Application, val fileManager: FileStorage) : AndroidViewModel(application)
