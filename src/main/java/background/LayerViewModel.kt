/*
 * Holds the observable state of a layer gallery screen: its layer groups, a visibility flag that
 * starts true, the selected index, and one-shot gallery and load-failure events. The file copy
 * repository is created only when first read.
 */
package background

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.filecopy.FileCopyRepository
import ui.items.LayerGroupItem

class LayerViewModel : BaseViewModel() {

    sealed class GalleryState {
        object EmptyState : GalleryState()

        data class Success(
            val id: String,
            val filePath: String
        ) : GalleryState() {
            /**
             * Gives every locally picked photo the same fixed id.
             */
            constructor(filePath: String) : this("idLayerGalleryLocal", filePath)
        }
    }

    val items = OneShotLiveData<List<LayerGroupItem>>()
    val isVisible = OneShotLiveData<Boolean>(true)
    val selectedIndex = OneShotLiveData<Int>()
    val events = SingleEventLiveData<GalleryState>()

    val photoRepository: FileCopyRepository by lazy { FileCopyRepository() }

    /** A failed gallery photo load (posted by CallbackDispatcher kind 1). */
    sealed class LoadState {
        object Failed : LoadState()
    }

    val loadState = SingleEventLiveData<LoadState>()
}
