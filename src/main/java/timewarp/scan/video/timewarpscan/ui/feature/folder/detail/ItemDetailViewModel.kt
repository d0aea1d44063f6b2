/*
 * Holds the detail screen's state: the shown item as a StateFlow for binding and as a plain field
 * for direct reads, plus a flag to resume playback.
 */
package timewarp.scan.video.timewarpscan.ui.feature.folder.detail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.media.MediaItem
import app.trending.ContextBundle

class ItemDetailViewModel(
    galleryRepository: ContextBundle,
): ViewModel() {
    val transitionState = MutableStateFlow<MediaItem?>(null)
    var transitionData: MediaItem? = null
    var resumePending = false
}
