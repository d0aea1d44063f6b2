package timewarp.scan.video.timewarpscan.ui.feature.folder

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import extensions.resultFlow
import item.MediaItem
import model.TypeScan
import repository.GalleryRepository

/**
 * Holds the scan type events and runs gallery queries and deletions for FolderFragment.
 */
class FolderViewModel(val galleryRepository: GalleryRepository) : ViewModel() {

    val mediaItems = androidx.navigation.fragment.a_2.a(emptyList<MediaItem>())
    val typeScanEvents = androidx.navigation.u_2.c()

    init {
        // Start with the camera scan type
        typeScanEvents.c(TypeScan.CAMERA)
    }

    fun startScan(typeScan: TypeScan) = resultFlow {
        galleryRepository.getMedia(typeScan)
    }

    /**
     * Deletes the URIs one by one in list order inside a single resultFlow block.
     */
    fun startDelete(list: List<Uri>, requireContext: Context) = resultFlow {
        for (uri in list) galleryRepository.deleteDocumentFile(requireContext, uri)
    }

}
