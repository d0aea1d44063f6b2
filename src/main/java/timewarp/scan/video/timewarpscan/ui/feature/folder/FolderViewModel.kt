package timewarp.scan.video.timewarpscan.ui.feature.folder

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import extensions.resultFlow
import app.media.MediaItem
import app.trending.ContextBundle as GalleryRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import model.TypeScan
import ui.items2.FolderItem

/**
 * Holds the scan type events and runs gallery queries and deletions for FolderFragment.
 */
class FolderViewModel(val galleryRepository: GalleryRepository) : ViewModel() {

    val mediaItems = MutableStateFlow(emptyList<MediaItem>())
    val typeScanEvents = MutableSharedFlow<TypeScan>(replay = 1)

    init {
        // Start with the camera scan type
        typeScanEvents.tryEmit(TypeScan.CAMERA)
    }

    fun startScan(typeScan: TypeScan) = resultFlow {
        galleryRepository.getMedia(typeScan).map { FolderItem(it) }
    }

    /**
     * Deletes the URIs one by one in list order inside a single resultFlow block.
     */
    fun startDelete(list: List<Uri>, requireContext: Context) = resultFlow {
        for (uri in list) galleryRepository.deleteDocumentFile(requireContext, uri)
    }

}
