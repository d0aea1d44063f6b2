package timewarp.scan.video.timewarpscan.ui.feature.language

import androidx.lifecycle.ViewModel
import storage.SharePref

/**
 * The language screen's model: the settings store where the choice is recorded.
 */
class SelectLanguageViewModel(val store: SharePref) : ViewModel()
