package timewarp.scan.video.timewarpscan.ui.feature.scan

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.storage2.FileStorage
import storage.SharePref

/**
 * Model of the camera scan screen; holds the file storage and the settings store.
 */
class ScanViewModel(application: Application, val fileManager: FileStorage, val sharePref: SharePref) :
    AndroidViewModel(application)
