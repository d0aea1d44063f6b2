package timewarp.scan.video.timewarpscan.ui.feature.folder

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import extensions.resultFlow
import app.common.flow.ApiResult
import app.folder.tasks.deleteMediaFiles
import app.folder.tasks.loadMediaItems
import app.media.MediaType
import app.trending.ContextBundle as GalleryRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import model.TypeScan
import ui.items2.FolderItem

/**
 * Holds the scan type events and runs gallery queries and deletions for FolderFragment.
 */
class FolderViewModel(val galleryRepository: GalleryRepository) : ViewModel() {

    val items = MutableStateFlow(emptyList<FolderItem>())
    val typeScanEvents = MutableSharedFlow<TypeScan>(replay = 1)

    init {
        // Start with the camera scan type
        typeScanEvents.tryEmit(TypeScan.CAMERA)
    }

    /** The gallery's context and folder, as app.folder.tasks.loadMediaItems reads them. */
    val contextBundle get() = galleryRepository

    /** The scans of [typeScan] (loadMediaItems: PHOTO reads the images, as its MediaType.CAMERA). */
    fun startScan(typeScan: TypeScan) = resultFlow {
        (loadMediaItems(this, if (typeScan == TypeScan.PHOTO) MediaType.CAMERA else MediaType.VIDEO) as ApiResult.Success).data
    }

    /**
     * Deletes the URIs one by one in list order inside a single resultFlow block.
     */
    fun startDelete(list: List<Uri>, requireContext: Context) = resultFlow {
        deleteMediaFiles(list, requireContext)
    }

}
