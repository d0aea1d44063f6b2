/*
 * Holds the saved item's state for the result screen. The fragment fills mediaUri, mediaType and
 * transitionData from its arguments, and the injected preferences decide the rating prompt.
 */
package timewarp.scan.video.timewarpscan.ui.feature.save

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import storage.SharePref as SharedPreferenceStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.save.TransitionSaveData
import app.media.MediaType
import app.trending.ContextBundle

@HiltViewModel
class SaveViewModel @Inject constructor(
    val sharePref: SharedPreferenceStore,
    val contextBundle: ContextBundle
) : ViewModel() {
    val transitionData = MutableStateFlow<TransitionSaveData?>(null)
    @JvmField var mediaUri : Uri? = null
    /**
     * Stays CAMERA unless the arguments carry a non-null scan type.
     */
    @JvmField var mediaType : MediaType = MediaType.CAMERA
    /** The saved item's uri, as the result actions read it. */
    val uri: Uri? get() = mediaUri
}
