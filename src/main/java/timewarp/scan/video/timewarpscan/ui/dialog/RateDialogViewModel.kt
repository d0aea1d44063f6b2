/*
 * Holds a SharePref store and a rateStartTime that stays -1 until someone assigns it.
 */
package timewarp.scan.video.timewarpscan.ui.dialog

import androidx.lifecycle.ViewModel

import storage.SharePref as AppPreferences

class RateDialogViewModel(val sharePref: AppPreferences) : ViewModel() {
    var rateStartTime = -1L
}
