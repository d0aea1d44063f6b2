package app.ui.callbacks

import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.filecopy.ImageApiClient
import ui.items.ColorListItem
import effects.BorderProcessor

/**
 * Holds the color list items and the export events for the bitmap editor.
 */
class BitmapEditorViewModel : BaseViewModel() {
    val items = OneShotLiveData<List<ColorListItem>>()

    val events = SingleEventLiveData<ExportState>()

    private val imageCache by lazy { ImageApiClient() }
    private val borderCache by lazy { BorderProcessor() }



    /**
     * Export outcome; Success carries the file path and bitmap, and borderBitmap may be null.
     */
    sealed class ExportState {
        object Idle: ExportState()
        data class Success(
            val imageFilePath: String,
            val bitmap: Bitmap,
            val borderBitmap: Bitmap?,
        ): ExportState()
    }

}
