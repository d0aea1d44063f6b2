package app.ui.callbacks

import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.filecopy.ImageApiClient
import ui.items.ColorListItem
import effects.BorderProcessor
import app.media2.BitmapLoader
import app.scene.Schedulers
import app.util.display.DisplayDimensions
import binding.AppContextHolder

/**
 * Holds the color list items and the export events for the bitmap editor.
 */
class BitmapEditorViewModel : BaseViewModel() {
    val items = OneShotLiveData<List<ColorListItem>>()

    val events = SingleEventLiveData<ExportState>()

    private val imageCache by lazy { ImageApiClient() }
    @JvmField val processorLazy = lazy { BorderProcessor() }

    /**
     * Puts a cut-out image on the selected bitmap sticker: the file (copied into the app's storage)
     * is decoded at up to half the screen, its border redrawn with the sticker's [borderWidth] and
     * [borderColor] (BitmapResultMapper), and the result posted as Success (EffectConsumer kind 0;
     * Idle when it fails, ErrorConsumer).
     */
    fun replaceAsset(path: String, borderWidth: Float, borderColor: Int) {
        val half = DisplayDimensions.halfScreenSize
        disposables.add(
            imageCache.loadFile(path)
                .map { file ->
                    val bitmap = checkNotNull(BitmapLoader.instance.load(AppContextHolder.context, file.absolutePath, half.width, half.height)) {
                        "Can't decode $path"
                    }
                    Pair(file.absolutePath, bitmap)
                }
                .map(BitmapResultMapper(borderColor, borderWidth, this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe(EffectConsumer(this, 0), ErrorConsumer(this))
        )
    }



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
