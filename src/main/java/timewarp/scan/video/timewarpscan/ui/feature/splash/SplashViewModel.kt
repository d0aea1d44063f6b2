/*
 * Holds the preference store and the one-shot event signalling that the splash ad was shown.
 */
package timewarp.scan.video.timewarpscan.ui.feature.splash

import androidx.lifecycle.ViewModel
import app.base2.SingleEventLiveData
import storage.SharePref as PrefStore

class SplashViewModel(val pref: PrefStore) : ViewModel() {
    val adShown = SingleEventLiveData<Boolean>()
}
